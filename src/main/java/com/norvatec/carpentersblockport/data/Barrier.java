package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Barrier fields packed into the tile entity data: type bits 0-2 and post bit 3.
 */
public class Barrier
{
    public static int getType(TEBase te)
    {
        return te.getData() & 7;
    }

    public static void setType(TEBase te, int type)
    {
        te.setData((te.getData() & ~7) | (type & 7));
    }

    public static int getPost(TEBase te)
    {
        return (te.getData() >> 3) & 1;
    }

    public static void setPost(TEBase te, int post)
    {
        te.setData((te.getData() & ~8) | ((post & 1) << 3));
    }
}
