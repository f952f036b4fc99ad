/*
 * Reads and writes the hatch fields in the tile entity's single int of data. Every getter and
 * setter goes through get and set with a fixed shift and mask, so changing one field leaves the
 * others untouched. Each setter calls setData once, and masking is the only range handling.
 */
package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Hatch fields packed into the tile entity data: type bits 0-2, dir bits 3-4, pos bit 5, state bit
 * 6, rigidity bit 7 and powered bit 8 (the redstone power last seen).
 */
public class Hatch
{
    public static int getType(TEBase te) { return get(te, 0, 7); }

    public static void setType(TEBase te, int type) { set(te, 0, 7, type); }

    public static int getDir(TEBase te) { return get(te, 3, 3); }

    public static void setDir(TEBase te, int dir) { set(te, 3, 3, dir); }

    public static int getPos(TEBase te) { return get(te, 5, 1); }

    public static void setPos(TEBase te, int pos) { set(te, 5, 1, pos); }

    public static int getState(TEBase te) { return get(te, 6, 1); }

    public static void setState(TEBase te, int state) { set(te, 6, 1, state); }

    public static int getRigidity(TEBase te) { return get(te, 7, 1); }

    public static void setRigidity(TEBase te, int rigidity) { set(te, 7, 1, rigidity); }

    public static int getPowered(TEBase te) { return get(te, 8, 1); }

    public static void setPowered(TEBase te, int powered) { set(te, 8, 1, powered); }

    private static int get(TEBase te, int shift, int mask)
    {
        return (te.getData() >> shift) & mask;
    }

    private static void set(TEBase te, int shift, int mask, int value)
    {
        // Clears the field's bits, then ORs in the masked value. For example, setDir with data 129
        // clears bits 3-4 and adds 2 << 3 = 16, giving 145. An oversized value is cut to fit, so
        // setDir(te, 5) stores 1.
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
