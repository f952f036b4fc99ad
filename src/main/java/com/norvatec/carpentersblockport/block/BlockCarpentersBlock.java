package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCarpentersBlock extends BlockCoverable
{
    /**
     * Indexed by the tile entity data: the full cube, then half slabs against DOWN, UP, NORTH,
     * SOUTH, WEST and EAST.
     */
    public static final AxisAlignedBB[] BOUNDS = {
            new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0),
            new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0),
            new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0),
            new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 0.5),
            new AxisAlignedBB(0.0, 0.0, 0.5, 1.0, 1.0, 1.0),
            new AxisAlignedBB(0.0, 0.0, 0.0, 0.5, 1.0, 1.0),
            new AxisAlignedBB(0.5, 0.0, 0.0, 1.0, 1.0, 1.0) };

    public BlockCarpentersBlock(Material material)
    {
        super(material);
    }

    /** Left click steps to the next shape, wrapping at the end. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        te.setData((te.getData() + 1) % BOUNDS.length);
        return true;
    }

    /** Right click steps to the previous shape, wrapping at the start. */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        te.setData((te.getData() + BOUNDS.length - 1) % BOUNDS.length);
        return true;
    }

    /** Every face and the whole block take a cover. */
    @Override
    public boolean canCoverSide(TEBase te, World world, BlockPos pos, int side)
    {
        return side >= 0 && side <= 6;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        int d = te != null ? te.getData() : 0;
        return d >= 0 && d < BOUNDS.length ? BOUNDS[d] : BOUNDS[0];
    }
}
