package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The tile entity's data holds the stairs ID (see Stairs): 0-3 side, 4-11 normal, 12-19 interior
 * and 20-27 exterior corner stairs.
 */
public class BlockCarpentersStairs extends BlockCoverable {

    private static final int[] FAMILY_START = { 0, 4, 12, 20, 28 };

    public BlockCarpentersStairs(Material material) {
        super(material);
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player) {
        // Orientation and polarity: the next ID within the family, wrapping.
        te.setData(BlockCarpentersSlope.nextInFamily(te.getData(), FAMILY_START));
        te.markBlockForUpdate();
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player) {
        // The first stairs of the next family: side, normal, interior, exterior, then side again.
        int data = te.getData();
        te.setData(data < 4 ? 4 : data < 12 ? 12 : data < 20 ? 20 : 0);
        return true;
    }

    @Override
    public boolean canCoverSide(TEBase te, World world, BlockPos pos, int side) {
        return true;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The clicked face and hit point are read by func_180633_a, which runs next.
        EventHandler.eventFace = facing.func_176745_a();
        EventHandler.hitX = hitX;
        EventHandler.hitY = hitY;
        EventHandler.hitZ = hitZ;
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        TEBase te = getTileEntity(world, pos);
        if (te != null) {
            // The stairs climb away from the placer; upside down when placed high.
            int toward = placer.func_174811_aO().func_176734_d().func_176745_a() - 2;
            te.setData((BlockCarpentersSlope.isPlacedNegative() ? 8 : 4) + toward);
        }
    }
}
