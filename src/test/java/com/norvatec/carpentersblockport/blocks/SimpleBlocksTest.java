/*
 * The simplest blocks are tested here, each placed against the iron block at S through the base
 * class's place helper. The tests drive them with hand and hammer clicks, redstone power, entities
 * standing on them and ticks of the world clock. They then check box bounds, power at neighbouring
 * positions and the values read through each block's data class. The barrier test measures its
 * joins by counting the vertices the client-side renderer draws. Timing checks depend on the
 * world's tick counter: ticks before the deadline leave the old state, and the deadline tick
 * changes it.
 */
package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.block.BlockCarpentersBlock;
import com.norvatec.carpentersblockport.data.Barrier;
import com.norvatec.carpentersblockport.data.Button;
import com.norvatec.carpentersblockport.data.DaylightSensor;
import com.norvatec.carpentersblockport.data.Gate;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** The Carpenter's Block, button, pressure plate, barrier, gate and daylight sensor. */
public class SimpleBlocksTest extends BlocksTestBase {

    /** The hammer steps through the shapes both ways and the box follows; a face takes its own cover. */
    @Test
    public void carpentersBlockShapesAndSideCovers() {
        // One left hammer click gives BOUNDS[1], and two right clicks from there land on
        // BOUNDS[6], so left and right step through the shapes in opposite directions.
        BlockPos pos = place(BlockRegistry.blockCarpentersBlock, S, EnumFacing.UP);
        hammerLeft(pos);
        assertEquals(BlockCarpentersBlock.BOUNDS[1], box(pos));
        hammerRight(pos);
        hammerRight(pos);
        assertEquals(BlockCarpentersBlock.BOUNDS[6], box(pos));

        // The two planks are used on the same north face spot with identical clicks; afterwards
        // both the whole-block cover at index 6 and the north face's own cover are set.
        hold(new ItemStack(Blocks.field_150344_f, 2));
        player.rightClickBlock(pos, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        player.rightClickBlock(pos, EnumFacing.NORTH, 0.5F, 0.5F, 0F);
        assertTrue(te(pos).hasAttribute(TEBase.ATTR_COVER[6]));
        assertTrue(te(pos).hasAttribute(TEBase.ATTR_COVER[EnumFacing.NORTH.func_176745_a()]));
    }

    /** A button on the clicked face powers its support while pressed and springs back after 20 ticks. */
    @Test
    public void buttonPressPowersAndReleases() {
        // A button on the east face of S sits at S's east neighbour, so the block west of S is on
        // the far side of the support and unpowered before the press.
        BlockPos pos = place(BlockRegistry.blockCarpentersButton, S, EnumFacing.EAST);
        assertEquals(EnumFacing.EAST, new Button().getDirection(te(pos)));
        assertFalse(world.func_175640_z(S.func_177976_e()));

        // After a press, power reaches the block west of S through the support and the block east
        // of the button directly.
        hand(pos);
        assertTrue("strong power through the support", world.func_175640_z(S.func_177976_e()));
        assertTrue("weak power beside it", world.func_175640_z(pos.func_177974_f()));
        // After 19 ticks the button is still pressed; the 20th tick releases it and both powered
        // neighbours go dark together.
        world.tick(19);
        assertTrue(world.func_175640_z(S.func_177976_e()));
        world.tick(1);
        assertFalse(world.func_175640_z(S.func_177976_e()));
        assertFalse(world.func_175640_z(pos.func_177974_f()));
    }

    /**
     * An entity standing on the plate presses and powers it; it releases once the entity
     * leaves, though an item lies beside it in its block space.
     */
    @Test
    public void pressurePlatePressedByEntity() {
        // The plate on top of S is 0.0625 high when released; the walker stands at x 0.5, z 0.5,
        // the centre of the plate's block column.
        BlockPos pos = place(BlockRegistry.blockCarpentersPressurePlate, S, EnumFacing.UP);
        assertEquals(0.0625, box(pos).field_72337_e, 1e-9);
        EntityPlayerMP walker = new EntityPlayerMP(world, "walker");
        walker.func_70107_b(0.5, pos.func_177956_o(), 0.5);
        world.func_72838_d(walker);

        // One tick is enough for the plate to notice the walker: its height halves to 0.03125 and
        // the block under S becomes powered.
        world.tick();
        assertEquals(0.03125, box(pos).field_72337_e, 1e-9);
        assertTrue("strong power into the block below", world.func_175640_z(S.func_177977_b()));

        // The walker moves ten blocks off. The item lands at -0.01, just outside the 0 to 1 span
        // of the plate's x and z, and 20 ticks later the plate is back at 0.0625 and unpowered.
        walker.func_70107_b(10.5, pos.func_177956_o(), 10.5);
        world.func_72838_d(new EntityItem(world, -0.01, pos.func_177956_o(), -0.01, new ItemStack(Items.field_151114_aO)));
        world.tick(20);
        assertEquals(0.0625, box(pos).field_72337_e, 1e-9);
        assertFalse(world.func_175640_z(S.func_177977_b()));
    }

    /** A barrier joins barriers, gates and solid faces; the hammer cycles seven types and the post. */
    @Test
    public void barrierJoinsAndCycles() {
        // Each added neighbour has to raise the drawn vertex count. Barrier and gate go on air
        // next to S, which place fills with iron first. The solid block is set directly north of
        // the barrier.
        BlockPos pos = place(BlockRegistry.blockCarpentersBarrier, S, EnumFacing.UP);
        int alone = draw(pos).size();
        place(BlockRegistry.blockCarpentersBarrier, S.func_177974_f(), EnumFacing.UP);
        int withBarrier = draw(pos).size();
        place(BlockRegistry.blockCarpentersGate, S.func_177976_e(), EnumFacing.UP);
        int withGate = draw(pos).size();
        world.func_175656_a(pos.func_177978_c(), Blocks.field_150339_S.func_176223_P());
        int withSolid = draw(pos).size();
        assertTrue(alone < withBarrier && withBarrier < withGate && withGate < withSolid);

        // Seven left clicks give types 1 to 6 and then 7 % 7 = 0, so the seventh click wraps back
        // to the first of seven types.
        for (int i = 1; i <= 7; i++) {
            hammerLeft(pos);
            assertEquals(i % 7, Barrier.getType(te(pos)));
        }
        // Right clicks toggle the post between 1 and 0 and leave the type alone.
        hammerRight(pos);
        assertEquals(1, Barrier.getPost(te(pos)));
        hammerRight(pos);
        assertEquals(0, Barrier.getPost(te(pos)));
    }

    /**
     * The gate takes its axis from the placer, opens away from the player by hand and by
     * redstone, and has no collision box while open.
     */
    @Test
    public void gateOpensAwayFromPlayer() {
        // The player stands east of S at yaw 270; the gate placed from there runs along Z (facing
        // 1).
        moveTo(2.5, 65, 0.5, 270);
        BlockPos pos = place(BlockRegistry.blockCarpentersGate, S, EnumFacing.UP);
        TEBase te = te(pos);
        assertEquals("runs along Z", 1, Gate.getFacing(te));

        // The closed collision box is saved so that closing again can be checked against it.
        AxisAlignedBB closed = world.func_180495_p(pos).func_185890_d(world, pos);
        // Opened from the east side, the gate swings west (dirOpen 1) and has no collision box; a
        // second click closes it and restores the saved box.
        hand(pos);
        assertEquals(1, Gate.getState(te));
        assertEquals("player east, leaves west", 1, Gate.getDirOpen(te));
        assertNull("an open gate lets everything through", world.func_180495_p(pos).func_185890_d(world, pos));
        hand(pos);
        assertEquals(0, Gate.getState(te));
        assertEquals(closed, world.func_180495_p(pos).func_185890_d(world, pos));
        // From the west side, at yaw 90, the gate opens the other way (dirOpen 0); the next click
        // closes it so the redstone check starts from closed.
        moveTo(-1.5, 65, 0.5, 90);
        hand(pos);
        assertEquals(0, Gate.getDirOpen(te));
        hand(pos);

        world.setPower(pos, 15);
        assertEquals(1, Gate.getState(te));
        world.setPower(pos, 0);
        assertEquals(0, Gate.getState(te));

        // One left hammer click gives type 1, and two right clicks from there give type 6, the
        // same two-way stepping as the Carpenter's Block.
        hammerLeft(pos);
        assertEquals(1, Gate.getType(te));
        hammerRight(pos);
        hammerRight(pos);
        assertEquals(6, Gate.getType(te));
    }

    /** Every 20 ticks the sensor turns active in daylight under open sky (power 15), and off at night. */
    @Test
    public void daylightSensorFollowsDaylight() {
        // The sensor on top of S points UP. Time 6000 is midday and 18000 midnight in the game's
        // 24000-tick day, and a total world time of 0 aligns the 20-tick check, so tick 19 changes
        // nothing and tick 20 does.
        BlockPos pos = place(BlockRegistry.blockCarpentersDaylightSensor, S, EnumFacing.UP);
        DaylightSensor data = new DaylightSensor();
        assertEquals(EnumFacing.UP, data.getDirection(te(pos)));
        world.func_72877_b(6000);
        world.setTotalWorldTime(0);
        world.tick(19);
        assertFalse(data.isActive(te(pos)));
        world.tick();
        assertTrue(data.isActive(te(pos)));
        // Active in daylight, the sensor gives power 15 to its east neighbour.
        assertEquals(15, world.func_175687_A(pos.func_177974_f()));

        world.func_72877_b(18000);
        world.tick(20);
        assertFalse(data.isActive(te(pos)));
        assertEquals(0, world.func_175687_A(pos.func_177974_f()));

        // Daylight is restored, but iron three blocks above blocks the sky, so the next 20-tick
        // check leaves it inactive.
        world.func_72877_b(6000);
        world.func_175656_a(pos.func_177981_b(3), Blocks.field_150339_S.func_176223_P());
        world.tick(20);
        assertFalse("no open sky", data.isActive(te(pos)));
    }
}
