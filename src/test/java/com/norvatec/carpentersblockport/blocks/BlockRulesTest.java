/*
 * Drives placed blocks through clicks, block removal, redstone power, ticks and a second player.
 * It then checks the resulting world, tile entity state, drops, open inventories and chat. The
 * player, world and support position S come from BlocksTestBase.
 */
package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.data.GarageDoor;
import com.norvatec.carpentersblockport.data.Gate;
import com.norvatec.carpentersblockport.data.Hatch;
import com.norvatec.carpentersblockport.data.Hinge;
import com.norvatec.carpentersblockport.data.Safe;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** The rules and error paths the blocks rest on. */
public class BlockRulesTest extends BlocksTestBase {

    /** A torch and a wall ladder whose support goes break and drop their item. */
    @Test
    public void supportLostBreaksTorchAndLadder() {
        BlockPos torch = place(BlockRegistry.blockCarpentersTorch, S, EnumFacing.UP);
        // The ladder is placed against the NORTH face of the same support, so removing S alone
        // must take both blocks away and yield exactly one item of each.
        BlockPos ladder = place(BlockRegistry.blockCarpentersLadder, S, EnumFacing.NORTH);
        world.func_175698_g(S);
        assertTrue(world.func_175623_d(torch));
        assertTrue(world.func_175623_d(ladder));
        assertEquals(1, countDrops(Item.func_150898_a(BlockRegistry.blockCarpentersTorch)));
        assertEquals(1, countDrops(Item.func_150898_a(BlockRegistry.blockCarpentersLadder)));
    }

    /** A hatch, gate, door or garage door opened by hand stays open on a neighbour change that leaves its power as it was. */
    @Test
    public void unpoweredNeighbourChangeKeepsItOpen() {
        BlockPos hatch = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.NORTH);
        BlockPos gate = place(BlockRegistry.blockCarpentersGate, S, EnumFacing.SOUTH);
        BlockPos garage = place(BlockRegistry.blockCarpentersGarageDoor, S, EnumFacing.EAST);
        // The door comes from its item by clicking the top face of S, and its lower piece is the
        // position checked below.
        hold(ItemRegistry.itemCarpentersDoor);
        player.rightClickBlock(S, EnumFacing.UP, 0.5F, 1F, 0.5F);
        BlockPos door = S.func_177984_a();
        for (BlockPos p : new BlockPos[] { hatch, gate, door, garage }) hand(p);

        // One block is set at the same offset beside each opened block. That neighbour change
        // brings no redstone power with it, so every state has to stay as the hand left it.
        for (BlockPos p : new BlockPos[] { hatch, gate, door, garage })
            world.func_175656_a(p.func_177974_f(), Blocks.field_150339_S.func_176223_P());
        assertEquals(1, Hatch.getState(te(hatch)));
        assertEquals(1, Gate.getState(te(gate)));
        assertEquals(1, Hinge.getState(te(door)));
        assertTrue(GarageDoor.INSTANCE.isOpen(te(garage)));
    }

    /** A pressed button or plate that is broken tells the blocks around its support that the power is gone. */
    @Test
    public void brokenPressedButtonOrPlateUnpowersItsSupport() {
        BlockPos hatch = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.NORTH);
        BlockPos button = place(BlockRegistry.blockCarpentersButton, S, EnumFacing.EAST);
        // The hatch and the button share the support S, so pressing the button opens the hatch,
        // and breaking the pressed button must close it again.
        hand(button);
        assertEquals(1, Hatch.getState(te(hatch)));
        player.breakBlock(button);
        assertEquals(0, Hatch.getState(te(hatch)));

        BlockPos plate = place(BlockRegistry.blockCarpentersPressurePlate, S, EnumFacing.UP);
        EntityPlayerMP walker = new EntityPlayerMP(world, "walker");
        // The walker stands at the plate's height at x 0.5, z 0.5. The assertion after the single
        // world tick needs the plate to have been pressed by then.
        walker.func_70107_b(0.5, plate.func_177956_o(), 0.5);
        world.func_72838_d(walker);
        world.tick();
        assertEquals(1, Hatch.getState(te(hatch)));
        player.breakBlock(plate);
        assertEquals(0, Hatch.getState(te(hatch)));
    }

    /** An iron hatch ignores the hand and still follows redstone. */
    @Test
    public void ironHatchIgnoresHand() {
        BlockPos pos = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.NORTH);
        // The sneaking hammer click is what makes this the iron hatch of the test's name.
        // Afterwards the plain hand click leaves the state at 0, while power 15 opens the hatch.
        sneakClick(pos, new ItemStack(ItemRegistry.itemCarpentersHammer));
        hand(pos);
        assertEquals(0, Hatch.getState(te(pos)));
        world.setPower(pos, 15);
        assertEquals(1, Hatch.getState(te(pos)));
    }

    /** A locked safe refuses anyone but its owner, even an operator, with a message; the owner still opens it. */
    @Test
    public void lockedSafeRefusesOthers() {
        BlockPos pos = place(BlockRegistry.blockCarpentersSafe, S, EnumFacing.UP);
        // The owner's hammer click locks the safe, so the guest meets a locked safe from the
        // start.
        hammerRight(pos);
        EntityPlayerMP guest = new EntityPlayerMP(world, "guest");
        // operator is set so the test shows that operator status gives no way past the lock,
        // either with the hammer or with an empty hand.
        guest.operator = true;
        guest.func_70107_b(1.5, 65, 1.5);
        guest.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.itemCarpentersHammer));
        guest.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertTrue("the guest cannot unlock it", Safe.isLocked(te(pos)));
        guest.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        guest.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertNull(guest.getOpenInventory());
        // Only the newest chat line is compared, and it must match this text exactly.
        assertEquals("CONTROL: This block is locked.", guest.chat.get(guest.chat.size() - 1).func_150260_c());

        hand(pos);
        assertEquals(te(pos), player.getOpenInventory());
    }

    /**
     * A door needs room for both halves; a half left alone, here by the world removing the other,
     * removes itself without dropping the item, but drops its dye.
     */
    @Test
    public void loneHalfRemovesItself() {
        // The block set here takes the place the door's second half needs. The click therefore
        // returns FAIL, nothing is placed and the held stack keeps its one item.
        world.func_175656_a(S.func_177981_b(2), Blocks.field_150339_S.func_176223_P());
        ItemStack door = hold(new ItemStack(ItemRegistry.itemCarpentersDoor));
        assertEquals(EnumActionResult.FAIL, player.rightClickBlock(S, EnumFacing.UP, 0.5F, 1F, 0.5F));
        assertTrue(world.func_175623_d(S.func_177984_a()));
        assertEquals(1, door.func_190916_E());

        BlockPos low = new BlockPos(5, 64, 0);
        world.func_175656_a(low.func_177977_b(), Blocks.field_150339_S.func_176223_P());
        player.rightClickBlock(low.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
        // A fresh stack of two dye items is held for each dyeing click. The final count of 2
        // dropped dye items means one comes from the door and one from the bed.
        hold(new ItemStack(Items.field_151100_aR, 2, 1));
        player.rightClickBlock(low, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        // Removing the other half through the world, not by a player, must empty low as well.
        world.func_175698_g(low.func_177984_a());
        assertTrue(world.func_175623_d(low));

        BlockPos foot = new BlockPos(2, 65, 0);
        world.func_175656_a(foot.func_177977_b(), Blocks.field_150339_S.func_176223_P());
        hold(ItemRegistry.itemCarpentersBed);
        player.rightClickBlock(foot.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertTrue(te(foot.func_177968_d()) != null);
        hold(new ItemStack(Items.field_151100_aR, 2, 1));
        player.rightClickBlock(foot.func_177968_d(), EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        world.func_175698_g(foot);
        assertTrue(world.func_175623_d(foot.func_177968_d()));
        // Neither lone half may drop its door or bed item.
        assertEquals(0, countDrops(ItemRegistry.itemCarpentersDoor) + countDrops(ItemRegistry.itemCarpentersBed));
        assertEquals(2, countDrops(Items.field_151100_aR));
    }
}
