package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Gate fields packed into the tile entity data: type bits 0-2, state bit 3 (1 open), facing bit 4
 * (1 when the gate runs along Z), dirOpen bit 5 (the side the open leaves sit on) and powered bit 6
 * (the redstone power last seen).
 */
public class Gate
{
    public static int getType(TEBase te) { return get(te, 0, 7); }

    public static void setType(TEBase te, int type) { set(te, 0, 7, type); }

    public static int getState(TEBase te) { return get(te, 3, 1); }

    public static void setState(TEBase te, int state) { set(te, 3, 1, state); }

    public static int getFacing(TEBase te) { return get(te, 4, 1); }

    public static void setFacing(TEBase te, int facing) { set(te, 4, 1, facing); }

    public static int getDirOpen(TEBase te) { return get(te, 5, 1); }

    public static void setDirOpen(TEBase te, int dirOpen) { set(te, 5, 1, dirOpen); }

    public static int getPowered(TEBase te) { return get(te, 6, 1); }

    public static void setPowered(TEBase te, int powered) { set(te, 6, 1, powered); }

    private static int get(TEBase te, int shift, int mask)
    {
        return (te.getData() >> shift) & mask;
    }

    private static void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
