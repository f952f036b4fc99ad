package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Door fields packed into the tile entity data: type bits 0-2, facing bits 3-4 (the edge holding
 * the closed panel: 0 west, 1 north, 2 east, 3 south), hinge bit 5, state bit 6 (1 open), piece
 * bit 7 (1 top) and powered bit 8 (the redstone power last seen).
 */
public class Hinge
{
    public static int getType(TEBase te) { return get(te, 0, 7); }

    public static void setType(TEBase te, int type) { set(te, 0, 7, type); }

    public static int getFacing(TEBase te) { return get(te, 3, 3); }

    public static void setFacing(TEBase te, int facing) { set(te, 3, 3, facing); }

    public static int getHinge(TEBase te) { return get(te, 5, 1); }

    public static void setHinge(TEBase te, int hinge) { set(te, 5, 1, hinge); }

    public static int getState(TEBase te) { return get(te, 6, 1); }

    public static void setState(TEBase te, int state) { set(te, 6, 1, state); }

    public static int getPiece(TEBase te) { return get(te, 7, 1); }

    public static void setPiece(TEBase te, int piece) { set(te, 7, 1, piece); }

    public static int getPowered(TEBase te) { return get(te, 8, 1); }

    public static void setPowered(TEBase te, int powered) { set(te, 8, 1, powered); }

    private static int get(TEBase te, int shift, int mask)
    {
        return (te.getData() >> shift) & mask;
    }

    private static void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
