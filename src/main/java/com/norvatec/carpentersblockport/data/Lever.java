package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * Lever fields packed into the tile entity data: direction bits 0-2 (the clicked face, pointing
 * away from the support), axis bit 3, state bit 4 and polarity bit 5.
 */
public class Lever
{
    public enum Axis { X, Z }

    public int getState(TEBase te)
    {
        return (te.getData() >> 4) & 1;
    }

    /** With notify set the block is also marked for update. */
    public void setState(TEBase te, int state, boolean notify)
    {
        set(te, 4, 1, state);
        if (notify) te.markBlockForUpdate();
    }

    public int getPolarity(TEBase te)
    {
        return (te.getData() >> 5) & 1;
    }

    public void setPolarity(TEBase te, int polarity)
    {
        set(te, 5, 1, polarity);
    }

    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a(te.getData() & 7);
    }

    public void setDirection(TEBase te, EnumFacing dir)
    {
        set(te, 0, 7, dir.func_176745_a());
    }

    public Axis getAxis(TEBase te)
    {
        return ((te.getData() >> 3) & 1) == 0 ? Axis.X : Axis.Z;
    }

    public void setAxis(TEBase te, Axis axis)
    {
        set(te, 3, 1, axis.ordinal());
    }

    private void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
