package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Torch fields packed into the tile entity data: direction bits 0-2, type bit 3 (0 torch, 1
 * lantern) and state bits 4-5 (the State ordinal, so data 0 is a lit torch).
 */
public class Torch
{
    /** The order matters: a rising ordinal means the torch went further out. */
    public enum State { LIT, SMOLDERING, UNLIT }

    public State getState(TEBase te)
    {
        int i = (te.getData() >> 4) & 3;
        return State.values()[Math.min(i, 2)];
    }

    public void setState(TEBase te, State state)
    {
        set(te, 4, 3, state.ordinal());
    }

    public int getType(TEBase te)
    {
        return (te.getData() >> 3) & 1;
    }

    public void setType(TEBase te, int type)
    {
        set(te, 3, 1, type);
    }

    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a(te.getData() & 7);
    }

    public void setDirection(TEBase te, EnumFacing dir)
    {
        set(te, 0, 7, dir.func_176745_a());
    }

    /**
     * World coordinates of the top centre of the head: a standing torch at (0.5, 0.625, 0.5), a
     * wall torch 0.26 toward its support at height 0.79, a lantern at the block centre.
     */
    public double[] getHeadCoordinates(TEBase te)
    {
        BlockPos pos = te.func_174877_v();
        EnumFacing dir = getDirection(te);
        double x = 0.5, y = 0.625, z = 0.5;

        if (getType(te) == 1) {
            y = 0.5;
        } else if (dir.func_176740_k().func_176722_c()) {
            x -= 0.26 * dir.func_82601_c();
            z -= 0.26 * dir.func_82599_e();
            y = 0.79;
        }

        return new double[] { pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z };
    }

    private void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
