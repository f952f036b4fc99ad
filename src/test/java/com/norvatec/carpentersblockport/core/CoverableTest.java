/*
 * Exercises, on the block the shared fixture places at POS, how a Carpenter's Block takes and
 * gives back covers, dyes, overlays, glowstone light and chisel designs. Every change is driven by
 * the base class's click, sneakClick and leftClick helpers, and results are read back from the
 * server tile entity or its client copy, so a client-side assertion also proves the change was
 * synced. Items dropped into the world are collected by the server world and compared as text
 * through drops(). Ownership is checked last: a second player can change the block only once
 * marked as operator.
 */
package com.norvatec.carpentersblockport.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.client.renderer.slope.SlopeRenderHelper;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;

/** What every Carpenter's block does with covers, dyes, overlays, light, designs and owners. */
public class CoverableTest extends CoreTestBase {

    /**
     * A shared template stack; tests click with a copy because a click consumes from the held
     * stack, which would otherwise empty the constant for later tests.
     */
    private static final ItemStack LAPIS = new ItemStack(Blocks.field_150368_y);

    /**
     * Turns each collected drop into registry name, colon, meta, e.g. "minecraft:dye:1", so both
     * the order and the identity of drops can be compared as plain strings.
     */
    private List<String> drops() {
        List<String> out = new ArrayList<String>();
        for (ItemStack s : world.getDrops()) out.add(s.func_77973_b().getRegistryName() + ":" + s.func_77952_i());
        return out;
    }

    /**
     * Asks the block for its hardness with the current state at POS, so the value reflects what
     * the tile entity there holds.
     */
    private float hardness() {
        return BlockRegistry.blockCarpentersBlock.func_176195_g(world.func_180495_p(POS), world, POS);
    }

    @Test
    public void blockItemCoversTheBlockThenAFace() {
        // The bare block reports 0.2; once covered it reports 3.0, so hardness follows the cover
        // rather than the block itself.
        assertEquals(0.2F, hardness(), 0.0F);
        // Only one item of the three-item stack is used, and it goes into ATTR_COVER[6], the
        // whole-block slot used by a click on the top.
        ItemStack held = click(new ItemStack(Blocks.field_150368_y, 3));

        assertEquals(2, held.func_190916_E());
        assertEquals(1, te().getAttribute(TEBase.ATTR_COVER[6]).func_190916_E());
        assertTrue(clientTe().hasAttribute(TEBase.ATTR_COVER[6]));
        assertEquals(3.0F, hardness(), 0.0F);

        hold(new ItemStack(Blocks.field_150359_w));
        // With the block already covered, a block item clicked on the north face fills that face's
        // own slot, index 2, instead of replacing the whole-block cover.
        player.rightClickBlock(POS, EnumFacing.NORTH, 0.5F, 0.5F, 0.0F);
        assertEquals(Item.func_150898_a(Blocks.field_150359_w), te().getAttribute(TEBase.ATTR_COVER[2]).func_77973_b());
    }

    @Test
    public void aDifferentDyeReplacesTheOldOneWhichDrops() {
        // The first dye, meta 1, is read back from the client copy to prove the server change was
        // sent.
        click(new ItemStack(Items.field_151100_aR, 1, 1));
        assertEquals(1, clientTe().getAttribute(TEBase.ATTR_DYE[6]).func_77952_i());

        // One dye of meta 4 is used from a stack of two; the old meta-1 dye is dropped into the
        // world rather than lost.
        ItemStack blue = click(new ItemStack(Items.field_151100_aR, 2, 4));
        assertEquals(4, te().getAttribute(TEBase.ATTR_DYE[6]).func_77952_i());
        assertEquals(1, blue.func_190916_E());
        assertEquals(1, world.getDrops().size());
        assertEquals(1, world.getDrops().get(0).func_77952_i());
    }

    @Test
    public void aDyeOfTheSameColourIsRefused() {
        click(new ItemStack(Items.field_151100_aR, 1, 1));
        // A second dye with the same meta is refused: nothing is used, so the stack stays at two,
        // and nothing drops.
        ItemStack again = click(new ItemStack(Items.field_151100_aR, 2, 1));
        assertEquals(2, again.func_190916_E());
        assertTrue(world.getDrops().isEmpty());
    }

    @Test
    public void overlaysAreStoredAndDrawnAsTurf() {
        // A bare block has turf type 0; the seed overlay must move it to TURF_GRASS.
        assertEquals(0, SlopeRenderHelper.getTurfType(clientTe()));
        // Overlays go on with a sneaking click, which the client cancels and forwards; one of the
        // two seeds is used.
        ItemStack seeds = sneakClick(new ItemStack(Items.field_151014_N, 2));
        assertEquals(1, seeds.func_190916_E());
        assertEquals(Items.field_151014_N, clientTe().getAttribute(TEBase.ATTR_OVERLAY[6]).func_77973_b());
        assertEquals(SlopeRenderHelper.TURF_GRASS, SlopeRenderHelper.getTurfType(clientTe()));

        // The sneaking hammer left click pops the seed overlay, the only attribute set, so the
        // next sneak click puts the new overlay on an empty slot and it draws as mycelium.
        leftClick(ItemRegistry.itemCarpentersHammer, true);
        sneakClick(new ItemStack(Blocks.field_150338_P));
        assertEquals(SlopeRenderHelper.TURF_MYCELIUM, SlopeRenderHelper.getTurfType(clientTe()));
    }

    @Test
    public void glowstoneDustGivesFullLight() {
        // One glowstone dust takes block light from 0 to 15, and the client world reports 15 too.
        assertEquals(0, world.blockLightAt(POS));
        sneakClick(new ItemStack(Items.field_151114_aO));
        assertEquals(15, world.blockLightAt(POS));
        assertEquals(15, client.blockLightAt(POS));
    }

    @Test
    public void chiselStepsDesignsBothWaysAndWraps() {
        click(LAPIS.func_77946_l());
        // Each chisel right click steps forward: from no design to circles, then squares, then
        // back round to circles.
        click(new ItemStack(ItemRegistry.itemCarpentersChisel));
        assertEquals("circles", clientTe().getChiselDesign(6));
        click(new ItemStack(ItemRegistry.itemCarpentersChisel));
        assertEquals("squares", te().getChiselDesign(6));
        click(new ItemStack(ItemRegistry.itemCarpentersChisel));
        assertEquals("circles", te().getChiselDesign(6));
        // A left click steps backward, so from circles it wraps round to squares.
        leftClick(ItemRegistry.itemCarpentersChisel, false);
        assertEquals("squares", clientTe().getChiselDesign(6));

        // A sneaking chisel left click clears the design; a plain left click from no design then
        // lands on squares.
        leftClick(ItemRegistry.itemCarpentersChisel, true);
        assertFalse(clientTe().hasChiselDesign(6));
        leftClick(ItemRegistry.itemCarpentersChisel, false);
        assertEquals("squares", te().getChiselDesign(6));
    }

    @Test
    public void sneakingHammerPopsOneAttributeAtATime() {
        click(LAPIS.func_77946_l());
        click(new ItemStack(Items.field_151100_aR, 1, 1));
        sneakClick(new ItemStack(Items.field_151014_N));
        sneakClick(new ItemStack(Items.field_151114_aO));
        // Each sneaking hammer left click pops exactly one attribute, here in the reverse of the
        // order they were set: glowstone, overlay, dye, then cover; the drop count must grow by
        // one and drop i must sit at position i.
        String[] order = {"minecraft:glowstone_dust:0", "minecraft:wheat_seeds:0", "minecraft:dye:1", "minecraft:lapis_block:0"};
        for (int i = 0; i < order.length; i++) {
            leftClick(ItemRegistry.itemCarpentersHammer, true);
            assertEquals(i + 1, world.getDrops().size());
            assertEquals(order[i], drops().get(i));
        }
        // With all four popped, the client copy has no cover and the block light is back to 0.
        assertFalse(clientTe().hasAttribute(TEBase.ATTR_COVER[6]));
        assertEquals(0, world.blockLightAt(POS));
    }

    @Test
    public void breakingDropsTheBlockAndItsAttributes() {
        click(LAPIS.func_77946_l());
        click(new ItemStack(Items.field_151100_aR, 1, 1));
        sneakClick(new ItemStack(Items.field_151114_aO));
        // The hand is emptied before breaking; afterwards POS holds Blocks.field_150350_a and
        // exactly four items drop: the block itself plus its cover, dye and glowstone.
        hold(ItemStack.field_190927_a);
        player.breakBlock(POS);

        assertEquals(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
        List<String> drops = drops();
        assertEquals(4, drops.size());
        assertTrue(drops.contains("carpentersblockport:carpenters_block:0"));
        assertTrue(drops.contains("minecraft:lapis_block:0"));
        assertTrue(drops.contains("minecraft:dye:1"));
        assertTrue(drops.contains("minecraft:glowstone_dust:0"));
    }

    @Test
    public void creativeHammerOrChiselWorksTheBlockInsteadOfBreakingIt() {
        // Sets the creative flag in the player's capabilities; the hammer and chisel left clicks
        // must leave the block standing and drop nothing, while a left click with
        // Items.field_151055_y removes it.
        player.field_71075_bZ.field_75098_d = true;
        click(LAPIS.func_77946_l());
        for (Item tool : new Item[] {ItemRegistry.itemCarpentersHammer, ItemRegistry.itemCarpentersChisel}) {
            leftClick(tool, false);
            assertEquals(BlockRegistry.blockCarpentersBlock, world.func_180495_p(POS).func_177230_c());
        }
        // The creative chisel left click stepped backward from no design, which lands on squares.
        assertEquals("squares", te().getChiselDesign(6));
        assertTrue(world.getDrops().isEmpty());

        leftClick(Items.field_151055_y, false);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
    }

    @Test
    public void onlyTheOwnerOrAnOperatorMayChangeTheBlock() {
        assertTrue(te().getOwner().isOwner(player));
        EntityPlayerMP other = new EntityPlayerMP(world, "other");
        ItemStack dye = new ItemStack(Items.field_151100_aR, 1, 1);
        other.func_184611_a(EnumHand.MAIN_HAND, dye);
        // A second player's dye click leaves the dye slot empty; the same click succeeds once that
        // player is marked as operator.
        other.rightClickBlock(POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertFalse(te().hasAttribute(TEBase.ATTR_DYE[6]));

        other.operator = true;
        other.rightClickBlock(POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertTrue(te().hasAttribute(TEBase.ATTR_DYE[6]));
    }
}
