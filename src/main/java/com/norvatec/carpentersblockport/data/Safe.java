package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * Safe fields packed into the tile entity data: facing bits 0-2 (the side the door faces), state
 * bit 3 (1 open) and locked bit 4.
 */
public class Safe
{
    public static EnumFacing getFacing(TEBase te) { return EnumFacing.func_82600_a(get(te, 0, 7)); }

    public static void setFacing(TEBase te, EnumFacing facing) { set(te, 0, 7, facing.func_176745_a()); }

    public static int getState(TEBase te) { return get(te, 3, 1); }

    public static void setState(TEBase te, int state) { set(te, 3, 1, state); }

    public static boolean isLocked(TEBase te) { return get(te, 4, 1) == 1; }

    public static void setLocked(TEBase te, boolean locked) { set(te, 4, 1, locked ? 1 : 0); }

    private static int get(TEBase te, int shift, int mask)
    {
        return (te.getData() >> shift) & mask;
    }

    private static void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
