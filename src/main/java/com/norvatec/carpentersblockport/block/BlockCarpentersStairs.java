package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;
import com.norvatec.carpentersblockport.util.stairs.StairsUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The tile entity's data holds the stairs ID (see Stairs): 0-3 side, 4-11 normal, 12-19 interior
 * and 20-27 exterior corner stairs.
 */
public class BlockCarpentersStairs extends BlockCoverable {

    private static final int[] FAMILY_START = { 0, 4, 12, 20, 28 };
    private static final StairsUtil STAIRS_UTIL = new StairsUtil();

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

    /** The stairs collide as the boxes they are drawn with. */
    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
        TEBase te = getTileEntity(world, pos);
        if (te != null)
            addStairsBoxes(pos, mask, boxes, Stairs.stairsList[te.getData()]);
        else
            super.func_185477_a(state, world, pos, mask, boxes, entity, isActualState);
    }

    /** Adds the boxes of the stairs, offset to pos, that meet the mask. */
    static void addStairsBoxes(BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, Stairs stairs) {
        for (int box = 0; box < 3; box++) {
            float[] b = STAIRS_UTIL.genBounds(box, stairs);
            if (b != null)
                func_185492_a(pos, mask, boxes, new AxisAlignedBB(b[0], b[1], b[2], b[3], b[4], b[5]));
        }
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
