package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Bed fields packed into the tile entity data: direction bits 0-2 (from head to foot), head bit 3
 * and occupied bit 4.
 */
public class Bed
{
    /**
     * The other half: the head looks one step along the direction, the foot one step against it.
     * Returns null unless that block is this block and holds the other half.
     */
    public static TEBase getOppositeTE(TEBase te)
    {
        World world = te.func_145831_w();
        if (world == null) return null;

        EnumFacing dir = getDirection(te);
        BlockPos pos = te.func_174877_v().func_177972_a(isHeadOfBed(te) ? dir : dir.func_176734_d());
        TileEntity other = world.func_175625_s(pos);

        if (other instanceof TEBase && world.func_180495_p(pos).func_177230_c() == te.func_145838_q()
                && isHeadOfBed((TEBase) other) != isHeadOfBed(te)) {
            return (TEBase) other;
        }
        return null;
    }

    public static boolean isHeadOfBed(TEBase te) { return get(te, 3, 1) == 1; }

    public static void setHeadOfBed(TEBase te, boolean head) { set(te, 3, 1, head ? 1 : 0); }

    public static EnumFacing getDirection(TEBase te) { return EnumFacing.func_82600_a(get(te, 0, 7)); }

    public static void setDirection(TEBase te, EnumFacing dir) { set(te, 0, 7, dir.func_176745_a()); }

    public static boolean isOccupied(TEBase te) { return get(te, 4, 1) == 1; }

    public static void setOccupied(TEBase te, boolean occupied) { set(te, 4, 1, occupied ? 1 : 0); }

    private static int get(TEBase te, int shift, int mask)
    {
        return (te.getData() >> shift) & mask;
    }

    private static void set(TEBase te, int shift, int mask, int value)
    {
        te.setData((te.getData() & ~(mask << shift)) | ((value & mask) << shift));
    }
}
