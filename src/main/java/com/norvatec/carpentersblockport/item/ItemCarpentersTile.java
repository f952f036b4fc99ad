/*
 * Spawns a Carpenter's tile entity on the server when the item is used on any face, then takes one
 * item from non-creative players.
 */
package com.norvatec.carpentersblockport.item;

import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Places a Carpenter's tile against the clicked face, using one item. */
public class ItemCarpentersTile extends Item {

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            // The entity goes in the block beside the clicked face. For example, clicking the top
            // of a block at y 64 gives y 65.
            world.func_72838_d(new EntityCarpentersTile(world, pos.func_177972_a(facing), facing));
            if (!player.field_71075_bZ.field_75098_d) player.func_184586_b(hand).func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }
}
