/*
 * Blocks made of several placed pieces are tested here: a door, a bed and a column of garage door
 * pieces. One click, power change or hammer action on any piece is checked on the other pieces,
 * because the block keeps the pieces' values together. Door and bed come from an item that places
 * both halves in one use. Breaking one half removes the other and drops a single item. The garage
 * door is built from three separate placements and then acts as one column.
 */
package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.data.Bed;
import com.norvatec.carpentersblockport.data.GarageDoor;
import com.norvatec.carpentersblockport.data.Hinge;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** The door, bed and garage door, which span more than one block. */
public class TwoPartBlocksTest extends BlocksTestBase {

    /** The item places both halves; hand, redstone and hammer act on both; breaking one removes both. */
    @Test
    public void doorBothHalves() {
        // A stack of two is used so the test can check that one door item is spent for both
        // halves: the lower half lands on top of S and the upper one above it.
        ItemStack item = hold(new ItemStack(ItemRegistry.itemCarpentersDoor, 2));
        player.rightClickBlock(S, EnumFacing.UP, 0.5F, 1F, 0.5F);
        BlockPos low = S.func_177984_a(), high = low.func_177984_a();
        assertEquals(1, item.func_190916_E());
        TEBase a = te(low), b = te(high);
        // Piece 0 is the lower half and piece 1 the upper. The player from setup looks south, so
        // both halves get facing 1.
        assertEquals(0, Hinge.getPiece(a));
        assertEquals(1, Hinge.getPiece(b));
        assertEquals("placer looks south: panel on the north edge", 1, Hinge.getFacing(a));
        assertEquals(1, Hinge.getFacing(b));

        // A click on the lower half opens both; a click on the upper half closes them again, shown
        // on the lower one.
        hand(low);
        assertEquals(1, Hinge.getState(a));
        assertEquals(1, Hinge.getState(b));
        hand(high);
        assertEquals(0, Hinge.getState(a));

        // Power set on the upper half opens the lower one, and removing it closes the upper one,
        // so each half follows the other's signal.
        world.setPower(high, 15);
        assertEquals(1, Hinge.getState(a));
        world.setPower(high, 0);
        assertEquals(0, Hinge.getState(b));

        // Hammer changes cross halves: a right click on the top sets the bottom's type, and a left
        // click on the bottom sets the top's hinge.
        hammerRight(high);
        assertEquals(1, Hinge.getType(a));
        hammerLeft(low);
        assertEquals(1, Hinge.getHinge(b));

        // Breaking the lower half succeeds, clears the upper one too, and drops one door item, not
        // two.
        hold(ItemStack.field_190927_a);
        assertTrue(player.breakBlock(low));
        assertTrue(world.func_175623_d(high));
        assertEquals(1, countDrops(ItemRegistry.itemCarpentersDoor));
    }

    /**
     * The item places head and foot; an empty hand sleeps in it (occupied until waking); the
     * foot's dye colours the blanket; the hammer steps the design on both halves; breaking one
     * half removes both.
     */
    @Test
    public void bedSleepDesignDyeAndBreak() {
        // The placer stands north of S looking south, so the foot lands on top of S and the head
        // one block further along; head to foot reads NORTH.
        moveTo(0.5, 65, -1.5, 0);
        hold(ItemRegistry.itemCarpentersBed);
        player.rightClickBlock(S, EnumFacing.UP, 0.5F, 1F, 0.5F);
        BlockPos foot = S.func_177984_a(), head = foot.func_177968_d();
        assertTrue(Bed.isHeadOfBed(te(head)));
        assertFalse(Bed.isHeadOfBed(te(foot)));
        assertEquals("head to foot", EnumFacing.NORTH, Bed.getDirection(te(head)));

        // At night an empty-hand click on the foot puts the player to sleep. Occupancy is read
        // from the head, and waking clears it.
        world.func_72877_b(18000);
        hand(foot);
        assertTrue(player.func_70608_bn());
        assertTrue(Bed.isOccupied(te(head)));
        player.func_70999_a(true, true, false);
        assertFalse(Bed.isOccupied(te(head)));

        // The dye is used on the foot. The red wool sprite gives a texture rectangle, and any
        // drawn vertex whose u and v (fields 3 and 4 of draw's output) fall inside it counts as a
        // red blanket.
        hold(new ItemStack(Items.field_151100_aR, 1, 1));
        player.rightClickBlock(foot, EnumFacing.UP, 0.5F, 1F, 0.5F);
        TextureAtlasSprite red = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178122_a(Blocks.field_150325_L.func_176203_a(14));
        boolean redBlanket = false;
        for (String v : draw(foot)) {
            String[] f = v.split(" ");
            double u = Double.parseDouble(f[3]), w = Double.parseDouble(f[4]);
            redBlanket |= u >= red.func_94209_e() && u <= red.func_94212_f() && w >= red.func_94206_g() && w <= red.func_94210_h();
        }
        assertTrue(redBlanket);

        // A right hammer click on the foot sets a non-empty design, and the head carries the same
        // one.
        hammerRight(foot);
        String design = te(foot).getDesign();
        assertNotEquals("", design);
        assertEquals(design, te(head).getDesign());

        // Breaking the head also clears the foot and drops exactly one bed item.
        hold(ItemStack.field_190927_a);
        player.breakBlock(head);
        assertTrue(world.func_175623_d(foot));
        assertEquals(1, countDrops(ItemRegistry.itemCarpentersBed));
    }

    /** Pieces stack into a column; hand and redstone open the whole column into its host; the hammer types it. */
    @Test
    public void garageDoorColumn() {
        // A click on a piece would work that door, so each piece goes against a wall to the west.
        BlockPos wall = S.func_177976_e().func_177984_a();
        // Each support is still air, so place first puts iron there: the wall becomes an iron
        // column west of S, and the pieces land at S's first, second and third blocks up.
        BlockPos bottom = place(BlockRegistry.blockCarpentersGarageDoor, wall, EnumFacing.EAST);
        BlockPos middle = place(BlockRegistry.blockCarpentersGarageDoor, wall.func_177984_a(), EnumFacing.EAST);
        BlockPos top = place(BlockRegistry.blockCarpentersGarageDoor, wall.func_177981_b(2), EnumFacing.EAST);
        GarageDoor data = GarageDoor.INSTANCE;
        assertEquals("faces the placer", EnumFacing.NORTH, data.getDirection(te(top)));

        // A click on the middle piece opens all three. Only the top piece stays visible, with a
        // box starting halfway up; the hidden bottom piece has no collision box.
        hand(middle);
        for (BlockPos p : new BlockPos[] { bottom, middle, top }) assertTrue(data.isOpen(te(p)));
        assertTrue(data.isVisible(te(top)));
        assertFalse(data.isVisible(te(bottom)));
        assertNull("hidden pieces let entities through", world.func_180495_p(bottom).func_185890_d(world, bottom));
        assertEquals(0.5, box(top).field_72338_b, 1e-9);

        // A click on the top closes the whole column, shown on the bottom piece. Power on the
        // bottom piece opens the top one, and removing it closes it again.
        hand(top);
        assertFalse(data.isOpen(te(bottom)));
        world.setPower(bottom, 15);
        assertTrue(data.isOpen(te(top)));
        world.setPower(bottom, 0);
        assertFalse(data.isOpen(te(top)));

        // One left hammer click on the bottom gives type 1 to every piece of the column.
        hammerLeft(bottom);
        for (BlockPos p : new BlockPos[] { bottom, middle, top }) assertEquals(1, data.getType(te(p)));
    }
}
