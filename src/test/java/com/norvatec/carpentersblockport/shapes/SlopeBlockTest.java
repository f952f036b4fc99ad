package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class SlopeBlockTest extends ShapesTestBase {

    /**
     * The items place shapes oriented by the click, the hammer steps orientation and type,
     * side covers go on full sides only, and a broken slope drops its own item variant.
     */
    @Test
    public void slopeItemsPlaceShapesTheHammerTurnsAndFullSidesTakeCovers() {
        Block slope = BlockRegistry.blockCarpentersSlope;

        // A wedge on top of the ground, facing the player south of it.
        BlockPos wedge = place(slope, 0, G, EnumFacing.UP, 1F);
        assertEquals(Slope.WEDGE_POS_S.slopeID, te(world, wedge).getData());
        // An interior oblique against the ground's east face, above its middle: it hangs from the
        // top and faces the player's corner (south-west of it).
        BlockPos oblique = place(slope, 1, G, EnumFacing.EAST, 0.8F);
        assertEquals(Slope.OBLIQUE_INT_NEG_SW.slopeID, te(world, oblique).getData());
        // Prism wedges face the player too.
        BlockPos prismWedge = place(slope, 4, G, EnumFacing.WEST, 0.2F);
        assertEquals(Slope.PRISM_WEDGE_POS_S.slopeID, te(world, prismWedge).getData());

        // Left click: the next orientation; right click: the next type.
        hammerLeft(wedge, 0.5F, 0.5F);
        assertEquals(Slope.WEDGE_POS_W.slopeID, te(world, wedge).getData());
        hammerRight(wedge, 0.5F, 0.5F);
        assertEquals(Slope.WEDGE_INT_NEG_SE.slopeID, te(world, wedge).getData());
        assertEquals(Slope.WEDGE_INT_NEG_SE.slopeID, te(client, wedge).getData());

        // Interior corner 12 is full on top, north and west; its south and east are wedge faces.
        ItemStack planks = new ItemStack(Blocks.field_150344_f, 64);
        rightClick(wedge, EnumFacing.UP, planks);
        rightClick(wedge, EnumFacing.NORTH, planks);
        rightClick(wedge, EnumFacing.SOUTH, planks);
        TEBase te = te(world, wedge);
        assertTrue(te.hasAttribute(TEBase.ATTR_COVER[6]));
        assertTrue(te.hasAttribute(TEBase.ATTR_COVER[EnumFacing.NORTH.func_176745_a()]));
        assertFalse(te.hasAttribute(TEBase.ATTR_COVER[EnumFacing.SOUTH.func_176745_a()]));
        assertTrue(slope.isSideSolid(world.func_180495_p(wedge), world, wedge, EnumFacing.NORTH));
        assertFalse(slope.isSideSolid(world.func_180495_p(wedge), world, wedge, EnumFacing.EAST));

        world.clearDrops();
        player.breakBlock(oblique);
        List<ItemStack> drops = world.getDrops();
        assertEquals(1, drops.size());
        assertEquals(Item.func_150898_a(slope), drops.get(0).func_77973_b());
        assertEquals(1, drops.get(0).func_77960_j());
    }
}
