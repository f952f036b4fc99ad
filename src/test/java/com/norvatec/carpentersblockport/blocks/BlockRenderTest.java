/*
 * Places one block of each kind, applies a list of state changes to its tile entity one after
 * another, and asks draw for what gets drawn after the placement and after every change. states
 * keeps every drawing in a set of string lists, so each drawing must be non-empty and must not
 * equal, element for element and in order, any earlier drawing of that block. range and one build
 * the change lists. Changes pile up rather than reset, so the last ones are checked on top of all
 * before them. Each block is cleared away before the next is placed at S.
 */
package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.data.Barrier;
import com.norvatec.carpentersblockport.data.Bed;
import com.norvatec.carpentersblockport.data.Button;
import com.norvatec.carpentersblockport.data.DaylightSensor;
import com.norvatec.carpentersblockport.data.GarageDoor;
import com.norvatec.carpentersblockport.data.Gate;
import com.norvatec.carpentersblockport.data.Hatch;
import com.norvatec.carpentersblockport.data.Hinge;
import com.norvatec.carpentersblockport.data.Ladder;
import com.norvatec.carpentersblockport.data.Lever;
import com.norvatec.carpentersblockport.data.Safe;
import com.norvatec.carpentersblockport.data.Torch;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** TESRBase draws each state their renderers know, each differently. */
public class BlockRenderTest extends BlocksTestBase {

    @Test
    public void everyStateOfEveryBlockIsDrawn() {
        BlockPos pos = place(BlockRegistry.blockCarpentersBlock, S, EnumFacing.UP);
        // range(1, 6, ...) yields six changes setting data 1 through 6, so together with the
        // freshly placed block seven distinct drawings are required.
        states(pos, range(1, 6, (te, i) -> te.setData(i)));

        pos = place(BlockRegistry.blockCarpentersBarrier, S, EnumFacing.UP);
        place(BlockRegistry.blockCarpentersBarrier, S.func_177974_f(), EnumFacing.UP);
        place(BlockRegistry.blockCarpentersBarrier, S.func_177976_e(), EnumFacing.UP);
        List<Consumer<TEBase>> barrier = range(1, 6, Barrier::setType);
        // The post change is applied after type 6 is set, so it has to change the drawing of that
        // last type.
        barrier.add(te -> Barrier.setPost(te, 1));
        states(pos, barrier);

        pos = place(BlockRegistry.blockCarpentersGate, S, EnumFacing.UP);
        List<Consumer<TEBase>> gate = range(1, 6, Gate::setType);
        gate.add(te -> Gate.setState(te, 1));
        gate.add(te -> Gate.setDirOpen(te, 1));
        gate.add(te -> Gate.setFacing(te, 1));
        states(pos, gate);

        states(place(BlockRegistry.blockCarpentersButton, S, EnumFacing.UP), one(te -> new Button().setState(te, 1)));
        states(place(BlockRegistry.blockCarpentersPressurePlate, S, EnumFacing.UP), one(te -> te.setData(1)));
        states(place(BlockRegistry.blockCarpentersDaylightSensor, S, EnumFacing.UP), one(te -> new DaylightSensor().setActive(te, true)));

        // The door and bed are placed through their items, which fill two positions; each is
        // checked at the lower or foot piece that placeByItem returns.
        pos = placeByItem(ItemRegistry.itemCarpentersDoor);
        List<Consumer<TEBase>> door = range(1, 5, Hinge::setType);
        door.add(te -> Hinge.setState(te, 1));
        door.add(te -> Hinge.setHinge(te, 1));
        door.add(te -> Hinge.setPiece(te, 1));
        states(pos, door);

        pos = placeByItem(ItemRegistry.itemCarpentersBed);
        states(pos, one(te -> Bed.setOccupied(te, true)));

        // The top of a two-piece column: the host, above the bottommost piece.
        place(BlockRegistry.blockCarpentersGarageDoor, S.func_177976_e().func_177984_a(), EnumFacing.EAST);
        pos = place(BlockRegistry.blockCarpentersGarageDoor, S.func_177976_e().func_177981_b(2), EnumFacing.EAST);
        // range(1, 4, ...) adds four types, and opening is then checked on the last of them.
        List<Consumer<TEBase>> garage = range(1, 4, GarageDoor.INSTANCE::setType);
        garage.add(te -> GarageDoor.INSTANCE.setOpen(te, true));
        states(pos, garage);

        pos = place(BlockRegistry.blockCarpentersSafe, S, EnumFacing.UP);
        List<Consumer<TEBase>> safe = new ArrayList<>();
        safe.add(te -> Safe.setState(te, 1));
        safe.add(te -> Safe.setLocked(te, true));
        safe.add(te -> te.addAttribute((byte) 25, new ItemStack(Items.field_151043_k)));
        states(pos, safe);

        pos = place(BlockRegistry.blockCarpentersFlowerPot, S, EnumFacing.UP);
        List<Consumer<TEBase>> pot = new ArrayList<>();
        pot.add(te -> te.addAttribute((byte) 23, new ItemStack(Blocks.field_150346_d)));
        pot.add(te -> te.addAttribute((byte) 22, new ItemStack(Blocks.field_150345_g)));
        pot.add(te -> te.setDesign("stripes"));
        states(pos, pot);

        pos = place(BlockRegistry.blockCarpentersTorch, S, EnumFacing.UP);
        List<Consumer<TEBase>> torch = new ArrayList<>();
        torch.add(te -> new Torch().setState(te, Torch.State.SMOLDERING));
        torch.add(te -> new Torch().setState(te, Torch.State.UNLIT));
        torch.add(te -> new Torch().setType(te, 1));
        states(pos, torch);

        pos = place(BlockRegistry.blockCarpentersHatch, S, EnumFacing.UP);
        List<Consumer<TEBase>> hatch = range(1, 4, Hatch::setType);
        hatch.add(te -> Hatch.setPos(te, 1));
        hatch.add(te -> Hatch.setState(te, 1));
        hatch.add(te -> Hatch.setDir(te, 3));
        states(pos, hatch);

        pos = place(BlockRegistry.blockCarpentersLadder, S, EnumFacing.NORTH);
        // new Ladder() is evaluated once, so the method reference binds that single instance for
        // the one change it yields.
        states(pos, range(1, 2, new Ladder()::setType));

        pos = place(BlockRegistry.blockCarpentersLever, S, EnumFacing.UP);
        states(pos, one(te -> new Lever().setState(te, 1, false)));
    }

    private interface Setter {
        void set(TEBase te, int value);
    }

    private static List<Consumer<TEBase>> range(int from, int to, Setter setter) {
        List<Consumer<TEBase>> list = new ArrayList<>();
        // Both ends are inclusive: range(1, 4, ...) gives four changes, for the values 1, 2, 3 and
        // 4.
        for (int i = from; i <= to; i++) {
            // A fresh local is needed on each pass because a lambda can only capture an
            // effectively final variable, and the loop counter changes.
            int value = i;
            list.add(te -> setter.set(te, value));
        }
        return list;
    }

    private static List<Consumer<TEBase>> one(Consumer<TEBase> change) {
        List<Consumer<TEBase>> list = new ArrayList<>();
        list.add(change);
        return list;
    }

    /** Uses a two-block item on a fresh support; returns the lower or foot piece. */
    private BlockPos placeByItem(Item item) {
        // Empties the two positions that a previous block may still occupy, then clicks the top
        // face of S at hit point (0.5, 1, 0.5) with the item in hand.
        world.func_175698_g(S.func_177984_a());
        world.func_175698_g(S.func_177981_b(2));
        hold(item);
        player.rightClickBlock(S, EnumFacing.UP, 0.5F, 1F, 0.5F);
        return S.func_177984_a();
    }

    /** Applies each change in turn to the block at pos; every state must draw, and differently from all before. */
    private void states(BlockPos pos, List<Consumer<TEBase>> changes) {
        Block block = world.func_180495_p(pos).func_177230_c();
        Set<List<String>> seen = new HashSet<>();
        // The freshly placed block's drawing counts as the first entry of seen, so the first
        // change must already alter it.
        List<String> drawn = draw(pos);
        assertFalse(block + " draws nothing", drawn.isEmpty());
        seen.add(drawn);
        for (int i = 0; i < changes.size(); i++) {
            // te(pos) is fetched again for each change. State i in the messages counts from 0 for
            // the first change, not from the placement.
            changes.get(i).accept(te(pos));
            drawn = draw(pos);
            assertFalse(block + " state " + i + " draws nothing", drawn.isEmpty());
            // HashSet.add returns false when an equal list is already present, which is what flags
            // a repeated drawing.
            assertTrue(block + " state " + i + " draws like an earlier one", seen.add(drawn));
        }
        // Removes pos and the five other listed positions, but only where a tile entity is
        // present, so the next block can be placed at S without leftovers from this one.
        for (BlockPos p : new BlockPos[] { pos, pos.func_177984_a(), pos.func_177977_b(), pos.func_177968_d(), pos.func_177974_f(), pos.func_177976_e() })
            if (world.func_175625_s(p) != null) world.func_175698_g(p);
    }
}
