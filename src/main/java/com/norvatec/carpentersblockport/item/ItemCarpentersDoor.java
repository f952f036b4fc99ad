/*
 * Lets one item place the two blocks of a Carpenter's door, lower then upper, sharing one facing.
 * Each block's tile gets its piece and facing before the block's placed hook runs. The bed item
 * reuses isFree for its own checks.
 */
package com.norvatec.carpentersblockport.item;

import com.norvatec.carpentersblockport.data.Hinge;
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

/** Places both pieces of a Carpenter's door on the clicked top face, using one item. */
public class ItemCarpentersDoor extends Item {

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the top face of a block accepts the door; any other face fails.
        if (facing != EnumFacing.UP) return EnumActionResult.FAIL;
        // When the clicked block can't be replaced, the door starts one block higher, on top of
        // it.
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177984_a();

        BlockPos top = pos.func_177984_a();
        // Both the lower and upper spots must pass the same test, or nothing is placed.
        if (!isFree(world, pos) || !isFree(world, top)) return EnumActionResult.FAIL;

        if (!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);
            // The closed panel sits on the placer's side, as a vanilla door's does.
            int doorFacing = (player.func_174811_aO().func_176736_b() + 1) % 4;
            // Piece 0 is the lower block and piece 1 the upper one. For example, a horizontal
            // index of 3 wraps to a doorFacing of 0.
            place(world, pos, 0, doorFacing, player, stack);
            place(world, top, 1, doorFacing, player, stack);
            // The whole door costs one item, and creative players keep it.
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    /**
     * The same test as the clicked-block check above; ItemCarpentersBed calls it for both halves
     * of a bed.
     */
    static boolean isFree(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    /**
     * The piece and facing are written before the block's hook runs, so the hook can see them.
     * With no TEBase at pos, the writes are skipped but the hook still runs.
     */
    private void place(World world, BlockPos pos, int piece, int doorFacing, EntityPlayer player, ItemStack stack) {
        Block block = BlockRegistry.blockCarpentersDoor;
        IBlockState state = block.func_176223_P();
        world.func_180501_a(pos, state, 3);
        TEBase te = BlockProperties.getTileEntity(block, world, pos);
        if (te != null) {
            Hinge.setPiece(te, piece);
            Hinge.setFacing(te, doorFacing);
        }
        block.func_180633_a(world, pos, state, player, stack);
    }
}
