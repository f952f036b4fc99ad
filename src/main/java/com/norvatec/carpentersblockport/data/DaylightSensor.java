package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * Daylight sensor fields packed into the tile entity data: direction bits 0-2 (the clicked face,
 * pointing away from the support) and active bit 3.
 */
public class DaylightSensor
{
    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a(te.getData() & 7);
    }

    public void setDirection(TEBase te, EnumFacing dir)
    {
        te.setData((te.getData() & ~7) | dir.func_176745_a());
    }

    public boolean isActive(TEBase te)
    {
        return (te.getData() & 8) != 0;
    }

    public void setActive(TEBase te, boolean active)
    {
        te.setData((te.getData() & ~8) | (active ? 8 : 0));
    }
}
