package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * Button fields packed into the tile entity data: direction bits 0-2 (the clicked face, pointing
 * away from the support) and state bit 3 (1 pressed).
 */
public class Button
{
    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a(te.getData() & 7);
    }

    public void setDirection(TEBase te, EnumFacing dir)
    {
        te.setData((te.getData() & ~7) | dir.func_176745_a());
    }

    public int getState(TEBase te)
    {
        return (te.getData() >> 3) & 1;
    }

    public void setState(TEBase te, int state)
    {
        te.setData((te.getData() & ~8) | ((state & 1) << 3));
    }
}
