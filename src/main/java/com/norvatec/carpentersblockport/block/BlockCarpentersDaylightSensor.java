/*
 * A redstone source that gives full power on every side while its tile entity reports daylight,
 * and 0 otherwise. Its facing is the face clicked at placement. getStateForPlacement passes that
 * face to func_180633_a through the static EventHandler.eventFace, so the first must run just
 * before the second for the same placement.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.DaylightSensor;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersDaylightSensor;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCarpentersDaylightSensor extends BlockCoverable
{
    private static final DaylightSensor data = new DaylightSensor();

    public BlockCarpentersDaylightSensor(Material material)
    {
        super(material);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        // Creates a fresh TECarpentersDaylightSensor for each sensor placed; meta is ignored.
        return new TECarpentersDaylightSensor();
    }

    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    /** Full power while the tile entity reports daylight. */
    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        // A missing tile entity reads as dark, giving 0.
        return te != null && data.isActive(te) ? 15 : 0;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        // The static field hands the clicked face to func_180633_a after placement.
        EventHandler.eventFace = facing.func_176745_a();
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        // Without a tile entity the stored face is dropped. Otherwise the index is turned back
        // into a facing; for example, clicking a block's top face gives UP.
        if (te != null) {
            data.setDirection(te, EnumFacing.func_82600_a(EventHandler.eventFace));
        }
    }
}
