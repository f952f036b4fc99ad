package com.norvatec.carpentersblockport.item;

import com.norvatec.carpentersblockport.data.Bed;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Places both halves of a Carpenter's bed on the clicked top face, using one item: the foot at
 * the clicked spot, the head one step in the placer's facing.
 */
public class ItemCarpentersBed extends Item {

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (facing != EnumFacing.UP) return EnumActionResult.FAIL;
        if (!ItemCarpentersDoor.isFree(world, pos)) pos = pos.func_177984_a();

        EnumFacing forward = player.func_174811_aO();
        BlockPos head = pos.func_177972_a(forward);
        if (!ItemCarpentersDoor.isFree(world, pos) || !ItemCarpentersDoor.isFree(world, head)) return EnumActionResult.FAIL;

        if (!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);
            // The stored direction points from head to foot. The head goes first: a fresh piece
            // reads as a foot, so the head finds its other half when the foot arrives.
            place(world, head, true, forward.func_176734_d(), player, stack);
            place(world, pos, false, forward.func_176734_d(), player, stack);
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    private void place(World world, BlockPos pos, boolean isHead, EnumFacing dir, EntityPlayer player, ItemStack stack) {
        Block block = BlockRegistry.blockCarpentersBed;
        IBlockState state = block.func_176223_P();
        world.func_180501_a(pos, state, 3);
        TEBase te = BlockProperties.getTileEntity(block, world, pos);
        if (te != null) {
            Bed.setHeadOfBed(te, isHead);
            Bed.setDirection(te, dir);
        }
        block.func_180633_a(world, pos, state, player, stack);
    }
}
