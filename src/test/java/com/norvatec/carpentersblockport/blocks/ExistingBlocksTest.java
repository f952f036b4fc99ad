/*
 * Four blocks are tested through the base class's helpers. Each test places a block against the
 * iron block at S, then drives it with empty-hand clicks, hammer clicks, sneaking clicks sent
 * through the client copy, or redstone power set directly on the world. It then reads back the
 * values the block's data class stores on its tile entity, along with box bounds, light level,
 * sounds, chat and particles. Each test starts from the fresh world the base class builds before
 * it runs, so no state carries between tests.
 */
package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.data.Hatch;
import com.norvatec.carpentersblockport.data.Ladder;
import com.norvatec.carpentersblockport.data.Lever;
import com.norvatec.carpentersblockport.data.Torch;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The hatch, ladder, lever and torch the mod already had. */
public class ExistingBlocksTest extends BlocksTestBase {

    /** Placement, hand, redstone, sneak hammer rigidity with a message, hammer type and side, bounds. */
    @Test
    public void hatchPlacementHandRedstoneAndHammer() {
        // Placing on the north face returns the block north of S; hitY 0.7 is above the 0.5
        // midpoint, which the message ties to the high position, and a box starting 0.8125 up
        // leaves only the top 0.1875 of the block.
        BlockPos pos = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.NORTH, 0.7F);
        TEBase te = te(pos);
        assertEquals(0, Hatch.getDir(te));
        assertEquals("hit above the middle puts it high", 1, Hatch.getPos(te));
        assertEquals(0.8125, box(pos).field_72338_b, 1e-9);

        // Each empty-hand click toggles the state: the first opens (1), the second closes (0); the
        // open box is checked on a different bound field than the closed one.
        hand(pos);
        assertEquals(1, Hatch.getState(te));
        assertEquals(0.8125, box(pos).field_72339_c, 1e-9);
        hand(pos);
        assertEquals(0, Hatch.getState(te));

        // Power sets the state rather than toggling it: 15 opens and 0 closes again, so the hatch
        // follows the signal level.
        world.setPower(pos, 15);
        assertEquals(1, Hatch.getState(te));
        world.setPower(pos, 0);
        assertEquals(0, Hatch.getState(te));

        // A sneaking hammer click goes through the client copy and reaches the server as an
        // activation, which sets rigidity 1 and sends the chat line checked next.
        sneakClick(pos, new ItemStack(ItemRegistry.itemCarpentersHammer));
        assertEquals(1, Hatch.getRigidity(te));
        assertEquals("ACTIVATION: Will behave like an iron door.", lastChat());

        // Both hammer clicks hit the top face centre: the right click moves type from 0 to 1 and
        // the left click moves direction from 0 to 1.
        hammerRight(pos);
        assertEquals(1, Hatch.getType(te));
        hammerLeft(pos);
        assertEquals(1, Hatch.getDir(te));
    }

    /** A ladder stacked on another copies its type and direction; the hammer cycles type and rotates. */
    @Test
    public void ladderCopiesAndCycles() {
        // A ladder on the north face of S sits north of it and takes NORTH as its direction; one
        // left hammer click moves its type from 0 to 1.
        BlockPos low = place(BlockRegistry.blockCarpentersLadder, S, EnumFacing.NORTH);
        Ladder data = new Ladder();
        assertEquals(EnumFacing.NORTH, data.getDirection(te(low)));
        hammerLeft(low);
        assertEquals(1, data.getType(te(low)));

        // The upper ladder is placed on top of the lower one and nothing sets its type or
        // direction, so the asserted 1 and NORTH can only come from the ladder below.
        BlockPos high = place(BlockRegistry.blockCarpentersLadder, low, EnumFacing.UP);
        assertEquals(1, data.getType(te(high)));
        assertEquals(EnumFacing.NORTH, data.getDirection(te(high)));

        // The right click steps the copied type back from 1 to 0, and the sneaking hammer click
        // rotates the direction from NORTH to EAST.
        hammerRight(high);
        assertEquals(0, data.getType(te(high)));
        sneakClick(high, new ItemStack(ItemRegistry.itemCarpentersHammer));
        assertEquals(EnumFacing.EAST, data.getDirection(te(high)));
    }

    /**
     * A lever on the clicked face toggles with a click, gives weak power and strong power
     * through its support; a polarity flip or a break reaches blocks powered through the support.
     */
    @Test
    public void leverPowersAndFlipsPolarity() {
        // The lever stands on top of S and the hatch hangs under it, so S is the shared support
        // through which the lever's power reaches the hatch.
        BlockPos pos = place(BlockRegistry.blockCarpentersLever, S, EnumFacing.UP);
        BlockPos below = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.DOWN);
        Lever data = new Lever();
        assertEquals(EnumFacing.UP, data.getDirection(te(pos)));

        // Switching on is checked three ways: a click sound, power at the block east of the lever,
        // and the hatch below opening.
        hand(pos);
        assertEquals(1, data.getState(te(pos)));
        assertTrue(hasSound(SoundEvents.field_187750_dc));
        assertTrue("weak power", world.func_175640_z(pos.func_177974_f()));
        assertEquals("strong power through the support opens the hatch", 1, Hatch.getState(te(below)));

        // A left hammer click flips polarity to 1: the east neighbour loses power and the hatch
        // closes, though no click changed the lever's state.
        hammerLeft(pos);
        assertEquals(1, data.getPolarity(te(pos)));
        assertFalse(world.func_175640_z(pos.func_177974_f()));
        assertEquals("the hatch under the support hears the flip", 0, Hatch.getState(te(below)));

        // The second flip restores powering, so the hatch must hear the break itself; without that
        // flip the hatch would already be closed and the check would prove nothing.
        hammerLeft(pos);
        player.breakBlock(pos);
        assertEquals("the hatch under the support hears a powering lever break", 0, Hatch.getState(te(below)));
    }

    /**
     * A lit torch gives light 14; rain puts it out step by step with smoke on the client;
     * flint and steel relights it; the hammer turns it into a lantern.
     */
    @Test
    public void torchRainRelightAndLantern() {
        // A lit torch on top of S gives block light 14 at its own position.
        BlockPos pos = place(BlockRegistry.blockCarpentersTorch, S, EnumFacing.UP);
        Torch data = new Torch();
        assertEquals(14, world.blockLightAt(pos));

        // With rain on, each random tick takes one step: LIT to SMOLDERING (light 9, smoke on the
        // client world), then SMOLDERING to UNLIT (light 0).
        world.setRaining(true);
        world.randomTick(pos);
        assertEquals(Torch.State.SMOLDERING, data.getState(te(pos)));
        assertEquals(9, world.blockLightAt(pos));
        assertTrue(hasParticle(client, EnumParticleTypes.SMOKE_LARGE));
        world.randomTick(pos);
        assertEquals(Torch.State.UNLIT, data.getState(te(pos)));
        assertEquals(0, world.blockLightAt(pos));

        // A click with the held item relights the torch to LIT and restores light 14.
        hold(Items.field_151033_d);
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertEquals(Torch.State.LIT, data.getState(te(pos)));
        assertEquals(14, world.blockLightAt(pos));

        hammerLeft(pos);
        assertEquals(1, data.getType(te(pos)));
    }

    /**
     * Scans the given world's particle list for any entry of the given type; callers pass the
     * client world, since that is where the smoke is checked.
     */
    private static boolean hasParticle(World w, EnumParticleTypes type) {
        for (World.Particle p : w.particles) if (p.type == type) return true;
        return false;
    }
}
