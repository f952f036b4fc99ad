package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.block.BlockCarpentersGarageDoor;
import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Garage door fields packed into the tile entity data: type bits 0-2, direction bits 3-5, open
 * bit 6 and powered bit 7 (the redstone power last seen). A door is a vertical column of pieces;
 * the top piece is the host, into which an open door rolls up, so the other pieces of an open door
 * are invisible.
 */
public class GarageDoor
{
    public static final GarageDoor INSTANCE = new GarageDoor();

    private GarageDoor() { }

    public int getType(TEBase te)
    {
        return te.getData() & 7;
    }

    public void setType(TEBase te, int type)
    {
        te.setData((te.getData() & ~7) | (type & 7));
    }

    public EnumFacing getDirection(TEBase te)
    {
        return EnumFacing.func_82600_a((te.getData() >> 3) & 7);
    }

    public void setDirection(TEBase te, EnumFacing dir)
    {
        te.setData((te.getData() & ~(7 << 3)) | (dir.func_176745_a() << 3));
    }

    public boolean isOpen(TEBase te)
    {
        return (te.getData() & 64) != 0;
    }

    public void setOpen(TEBase te, boolean open)
    {
        te.setData((te.getData() & ~64) | (open ? 64 : 0));
    }

    public boolean isPowered(TEBase te)
    {
        return (te.getData() & 128) != 0;
    }

    public void setPowered(TEBase te, boolean powered)
    {
        te.setData((te.getData() & ~128) | (powered ? 128 : 0));
    }

    /** No piece of the door directly above. */
    public boolean isHost(TEBase te)
    {
        return !isPiece(te.func_145831_w(), te.func_174877_v().func_177984_a());
    }

    /** No piece of the door directly below. */
    public boolean isBottommost(TEBase te)
    {
        return !isPiece(te.func_145831_w(), te.func_174877_v().func_177977_b());
    }

    public boolean isVisible(TEBase te)
    {
        return !isOpen(te) || isHost(te);
    }

    /** Walks down from pos while the block below is a piece of the door. */
    public TEBase getBottommost(World world, BlockPos pos)
    {
        while (isPiece(world, pos.func_177977_b())) {
            pos = pos.func_177977_b();
        }
        TileEntity te = world.func_175625_s(pos);
        return te instanceof TEBase ? (TEBase) te : null;
    }

    private boolean isPiece(World world, BlockPos pos)
    {
        return world != null && world.func_180495_p(pos).func_177230_c() instanceof BlockCarpentersGarageDoor;
    }
}
