package com.norvatec.carpentersblockport.tileentity;

import net.minecraft.util.ITickable;

public class TECarpentersDaylightSensor
    extends TEBase
    implements ITickable
{
    // *********************************************************************
 // ITickable Methods (overrides)
 // *********************************************************************
    @Override
    public void func_73660_a()
    {
        // Runs only when a world is attached and its field_72995_K is false; otherwise the method
        // does nothing.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            if (field_145850_b.func_82737_E() % 20L == 0L) {
            }
        }
    }
}
