/*
 * Every 20th tick of func_82737_E, and only while field_145850_b is set and field_72995_K is
 * false, recomputes an active flag and stores it through a shared DaylightSensor, then calls
 * func_175685_c only when the flag differs from the stored one.
 */
package com.norvatec.carpentersblockport.tileentity;

import com.norvatec.carpentersblockport.data.DaylightSensor;

import net.minecraft.util.ITickable;

public class TECarpentersDaylightSensor
    extends TEBase
    implements ITickable
{
    /**
     * One instance serves every tile of this class; each isActive and setActive call is passed the
     * tile it reads or writes.
     */
    private static final DaylightSensor SENSOR = new DaylightSensor();

    // *********************************************************************
 // ITickable Methods (overrides)
 // *********************************************************************
    @Override
    public void func_73660_a()
    {
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            if (field_145850_b.func_82737_E() % 20L == 0L) {
                // Active in daytime under open sky; a change is synced and told to the neighbours.
                boolean active = field_145850_b.func_72935_r() && field_145850_b.func_175678_i(field_174879_c);
                if (active != SENSOR.isActive(this)) {
                    SENSOR.setActive(this, active);
                    field_145850_b.func_175685_c(field_174879_c, func_145838_q(), false);
                }
            }
        }
    }
}
