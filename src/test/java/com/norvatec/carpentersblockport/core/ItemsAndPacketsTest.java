/*
 * Checks the mod's hammer, chisel and tile items against the fixture block at POS, together with
 * the two network messages, PacketActivateBlock and PacketEnrichPlant. Clicks with an item outside
 * the mod must leave the block's data and design unchanged, while the hammer and chisel change
 * them. The tile is placed on a face as an entity and then worked through interactWith and
 * attackEntity on the player. Sent messages are read from SimpleNetworkWrapper.SENT, which
 * receives what the client sends when sneakClick's click is cancelled there.
 */
package com.norvatec.carpentersblockport.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.network.PacketActivateBlock;
import com.norvatec.carpentersblockport.network.PacketEnrichPlant;
import com.norvatec.carpentersblockport.network.PacketHandler;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** The hammer and chisel items, the tile, and both messages. */
public class ItemsAndPacketsTest extends CoreTestBase {

    @Test
    public void onlyTheModsToolsDriveTheBlock() {
        // Right and left clicks with Items.field_151055_y leave the block's data at 0; one hammer
        // right click must make it nonzero, seen on the client copy.
        click(new ItemStack(Items.field_151055_y));
        leftClick(Items.field_151055_y, false);
        assertEquals(0, te().getData());
        click(new ItemStack(ItemRegistry.itemCarpentersHammer));
        assertTrue(clientTe().getData() != 0);

        // Even with a cover present, that item sets no design, while the chisel does.
        click(new ItemStack(Blocks.field_150368_y));
        click(new ItemStack(Items.field_151055_y));
        assertFalse(te().hasChiselDesign(6));
        click(new ItemStack(ItemRegistry.itemCarpentersChisel));
        assertTrue(clientTe().hasChiselDesign(6));
    }

    @Test
    public void tileIsPlacedOnTheFaceDyedChiselledTurnedAndBroken() {
        ItemStack tiles = hold(new ItemStack(ItemRegistry.itemCarpentersTile, 2));
        // A tile is placed on the north face of the iron block below POS, using one item from a
        // stack of two.
        player.rightClickBlock(POS.func_177977_b(), EnumFacing.NORTH, 0.5F, 0.5F, 0.0F);
        assertEquals(1, tiles.func_190916_E());
        EntityCarpentersTile tile = null;
        // The tile is found by scanning the loaded entities; the last match is kept, and only one
        // tile is placed here.
        for (Entity e : world.field_72996_f) if (e instanceof EntityCarpentersTile) tile = (EntityCarpentersTile) e;
        assertEquals(POS.func_177977_b().func_177978_c(), new BlockPos(tile.field_70165_t, tile.field_70163_u, tile.field_70161_v));
        double[] bounds = tile.getBounds();
        // Bounds are min x, y, z then max x, y, z, the order the AxisAlignedBB constructor takes;
        // min z is 0.9375 (15/16), leaving a 1/16-thick slab at the far edge, and the height spans
        // a full 1.0. The entity's box must equal these bounds offset to its block position.
        assertEquals(0.9375, bounds[2], 1e-9);
        assertEquals(1.0, bounds[4] - bounds[1], 1e-9);
        assertEquals(new AxisAlignedBB(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5])
                .func_186670_a(POS.func_177977_b().func_177978_c()), tile.func_174813_aQ());

        ItemStack dye = hold(new ItemStack(Items.field_151100_aR, 2, 1));
        // Two interactions with a two-dye stack: the first dyes the tile with meta 1, the second
        // with the same meta is refused, so one dye remains.
        player.interactWith(tile);
        player.interactWith(tile);
        assertEquals(1, tile.getDye().func_77952_i());
        assertEquals(1, dye.func_190916_E());
        hold(new ItemStack(ItemRegistry.itemCarpentersChisel));
        // One chisel use sets the design to "checker"; one hammer use sets rotation 1.
        player.interactWith(tile);
        assertEquals("checker", tile.getDesign());
        hold(new ItemStack(ItemRegistry.itemCarpentersHammer));
        player.interactWith(tile);
        assertEquals(1, tile.getRotation());

        // Attacking the tile sets its dead flag and drops one tile item.
        player.attackEntity(tile);
        assertTrue(tile.field_70128_L);
        assertEquals(ItemRegistry.itemCarpentersTile, world.getDrops().get(0).func_77973_b());
    }

    @Test
    public void sneakingClickWithABlockItemIsSentAndUsesOneItem() {
        // Cleared first so that index 0 holds the message from this click.
        SimpleNetworkWrapper.SENT.clear();
        // The forwarded sneaking click with a block item arrives as PacketActivateBlock: the
        // server covers the block, leaves the space above empty and uses one item from the stack
        // named stone.
        ItemStack stone = sneakClick(new ItemStack(Blocks.field_150348_b, 3));
        assertTrue(SimpleNetworkWrapper.SENT.get(0) instanceof PacketActivateBlock);
        assertTrue(te().hasAttribute(TEBase.ATTR_COVER[6]));
        assertTrue(world.func_175623_d(POS.func_177984_a()));
        assertEquals(2, stone.func_190916_E());

        // A sneaking click with a Carpenter's Block item places a new block above POS instead,
        // again using one item.
        ItemStack blocks = sneakClick(new ItemStack(BlockRegistry.blockCarpentersBlock, 3));
        assertEquals(BlockRegistry.blockCarpentersBlock, world.func_180495_p(POS.func_177984_a()).func_177230_c());
        assertEquals(2, blocks.func_190916_E());
    }

    @Test
    public void aPotIsEnrichedUnlessTheColourIsWhite() {
        BlockPos pot = POS.func_177974_f();
        world.func_175656_a(pot, BlockRegistry.blockCarpentersFlowerPot.func_176223_P());
        ItemStack boneMeal = hold(new ItemStack(Items.field_151100_aR, 2, 15));

        // The message carries a colour: with 0xFFFFFF the pot gains no attribute 24 and the held
        // stack stays at two; with 0x00FF00 it gains it, the client copy shows it, and one item is
        // used.
        PacketHandler.INSTANCE.sendToServer(new PacketEnrichPlant(pot, 0xFFFFFF));
        assertFalse(((TEBase) world.func_175625_s(pot)).hasAttribute((byte) 24));
        assertEquals(2, boneMeal.func_190916_E());

        PacketHandler.INSTANCE.sendToServer(new PacketEnrichPlant(pot, 0x00FF00));
        assertTrue(((TEBase) client.func_175625_s(pot)).hasAttribute((byte) 24));
        assertEquals(1, boneMeal.func_190916_E());
    }
}
