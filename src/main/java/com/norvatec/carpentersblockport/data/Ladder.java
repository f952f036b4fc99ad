package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * Ladder fields packed into the tile entity data: direction bits 0-2 and type bits 3-4. A vertical
 * direction marks a free-standing ladder: DOWN spans X, UP spans Z.
 */
public class Ladder
{
    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a(te.getData() & 7);
    }

    /** Every caller changes the value, so this always reports a change. */
    public boolean setDirection(TEBase te, EnumFacing dir)
    {
        te.setData((te.getData() & ~7) | dir.func_176745_a());
        return true;
    }

    public int getType(TEBase te)
    {
        return (te.getData() >> 3) & 3;
    }

    public void setType(TEBase te, int type)
    {
        te.setData((te.getData() & ~(3 << 3)) | ((type & 3) << 3));
    }

    public boolean isFreestanding(TEBase te)
    {
        return getDirection(te).func_176740_k() == EnumFacing.Axis.Y;
    }
}
