/*
 * Runs a pressure plate whose only state is bit 0 of the tile entity data. On the server, an
 * entity collision sets the bit when an entity is inside the sense box and schedules a tick. Each
 * tick then either clears the bit or schedules another, so one press keeps a single check chain
 * running until the plate is empty. Setting or clearing the bit notifies the neighbours of the
 * plate and of the block below. The power, shape and break methods all read the same bit.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The pressed flag is bit 0 of the tile entity data.
 */
public class BlockCarpentersPressurePlate extends BlockCoverable
{
    /**
     * One sixteenth tall and inset one sixteenth from each edge; PRESSED_AABB has the same
     * footprint at half that height.
     */
    protected static final AxisAlignedBB PLATE_AABB = new AxisAlignedBB(0.0625, 0.0, 0.0625, 0.9375, 0.0625, 0.9375);
    protected static final AxisAlignedBB PRESSED_AABB = new AxisAlignedBB(0.0625, 0.0, 0.0625, 0.9375, 0.03125, 0.9375);
    /** The space in which an entity keeps the plate pressed. */
    protected static final AxisAlignedBB SENSE_AABB = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 0.25, 0.875);

    /** Ticks between checks for entities on a pressed plate. */
    private static final int CHECK_TICKS = 20;

    public BlockCarpentersPressurePlate(Material material)
    {
        super(material);
    }

    public boolean isPressed(TEBase te)
    {
        // The other bits are ignored: data 6 reads as unpressed and data 7 as pressed.
        return (te.getData() & 1) == 1;
    }

    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        TEBase te = getTileEntity(worldIn, pos);
        // Testing isPressed first keeps an entity that stays on the plate from pressing it again
        // and starting a second check chain on every collision.
        if (!worldIn.field_72995_K && te != null && !isPressed(te)
                && !worldIn.func_72872_a(Entity.class, SENSE_AABB.func_186670_a(pos)).isEmpty()) {
            setPressed(worldIn, pos, te, true);
            worldIn.func_175684_a(pos, this, CHECK_TICKS);
        }
    }

    /** Releases the plate once no entity is on it; otherwise checks again later. */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if (!worldIn.field_72995_K && te != null && isPressed(te)) {
            if (worldIn.func_72872_a(Entity.class, SENSE_AABB.func_186670_a(pos)).isEmpty()) {
                setPressed(worldIn, pos, te, false);
            } else {
                worldIn.func_175684_a(pos, this, CHECK_TICKS);
            }
        }
    }

    private void setPressed(World world, BlockPos pos, TEBase te, boolean pressed)
    {
        // Only bit 0 changes: data 6 becomes 7 when pressed and goes back to 6 when released.
        te.setData((te.getData() & ~1) | (pressed ? 1 : 0));
        world.func_175685_c(pos, this, false);
        world.func_175685_c(pos.func_177977_b(), this, false);
    }

    /** A pressed plate that is broken also tells the neighbours of the block below. */
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null && isPressed(te)) {
            // The pressed bit is read before super is called.
            worldIn.func_175685_c(pos.func_177977_b(), this, false);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        // Every side gets 15 while the plate is pressed and 0 otherwise, including when there is
        // no tile entity.
        return te != null && isPressed(te) ? 15 : 0;
    }

    /** Strong power goes only into the block below. */
    @Override
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return side == EnumFacing.UP ? func_180656_a(blockState, blockAccess, pos, side) : 0;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        return te != null && isPressed(te) ? PRESSED_AABB : PLATE_AABB;
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // Every state returns field_185506_k, the same value the gate returns when open, so the
        // plate has no collision box in any state.
        return field_185506_k;
    }
}
