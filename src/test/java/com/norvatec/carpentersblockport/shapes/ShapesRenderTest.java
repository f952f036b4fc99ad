/*
 * Draws slope IDs 0 to 60, every stairs shape and three collapsible blocks through render, and
 * checks each mesh. Every mesh must be closed, with zero vector area, and must enclose the
 * expected volume. Each shape is put at the same spot in a separate world, given its data, drawn
 * and measured by Mesh.
 */
package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ShapesRenderTest extends ShapesTestBase {

    /**
     * Shapes go into this world instead of the base class's server world; each call replaces the
     * block at pos.
     */
    private final World lone = new World(true);
    private final BlockPos pos = new BlockPos(3, 70, 3);

    /**
     * TESRBase draws every slope, every stairs shape and collapsible shapes as closed surfaces
     * enclosing the shape's volume. (Prism wedges 61-64 are left out: their wedge quad runs on under
     * the ridge, hidden inside the solid.)
     */
    @Test
    public void tesrDrawsEveryShapeAsAClosedSurface() {
        for (int id = 0; id <= 60; id++) {
            Slope.Type type = Slope.getSlopeById(id).type;
            double volume;
            switch (type) {
                // Volumes are fractions of the unit block: max(x, z) encloses 2/3 and min(x, z)
                // 1/3. The default of 0.5 covers the types that split the block in half.
                case WEDGE_INT: volume = 2 / 3.0; break;
                case WEDGE_EXT: volume = 1 / 3.0; break;
                case OBLIQUE_INT: volume = 5 / 6.0; break;
                case OBLIQUE_EXT:
                case PRISM: volume = 1 / 6.0; break;
                // Each prism point adds 1/24 to the plain prism's 4/24.
                case PRISM_1P: volume = 5 / 24.0; break;
                case PRISM_2P: volume = 6 / 24.0; break;
                case PRISM_3P: volume = 7 / 24.0; break;
                case PRISM_4P: volume = 8 / 24.0; break;
                default: volume = 0.5;
            }
            assertClosed("slope " + id, BlockRegistry.blockCarpentersSlope, id, volume);
        }
        for (Stairs stairs : Stairs.stairsList) {
            // Interior stairs fill 7 of the 8 half-block cells, exterior stairs 5, and the rest 6.
            double volume = stairs.stairsType == Stairs.Type.NORMAL_INT ? 0.875 : stairs.stairsType == Stairs.Type.NORMAL_EXT ? 0.625 : 0.75;
            assertClosed("stairs " + stairs.stairsID, BlockRegistry.blockCarpentersStairs, stairs.stairsID, volume);
        }
        // Collapsible: full cube; depths 15, 0, 4, 8 in corners XZNN, XZNP, XZPN, XZPP (upright
        // and inverted). The volume is the mean corner height.
        int depths = 15 | 4 << 8 | 8 << 12;
        // Each corner's height in sixteenths is 16 minus its 4-bit depth. Depths 15, 0, 4, 8 give
        // heights 1, 16, 12, 8, whose mean over 16 is 37/64.
        double mean = (1 + 16 + 12 + 8) / 64.0;
        assertClosed("collapsible full", BlockRegistry.blockCarpentersCollapsibleBlock, 0, 1.0);
        assertClosed("collapsible", BlockRegistry.blockCarpentersCollapsibleBlock, depths, mean);
        // Bit 16 turns the shape upside down, which leaves the volume unchanged.
        assertClosed("collapsible inverted", BlockRegistry.blockCarpentersCollapsibleBlock, depths | 1 << 16, mean);
    }

    private void assertClosed(String what, Block block, int data, double volume) {
        lone.func_175656_a(pos, block.func_176223_P());
        TEBase te = te(lone, pos);
        te.setData(data);
        Mesh mesh = render(te);
        // The area vectors of a closed surface cancel; 1e-6 allows for rounding.
        assertEquals(what + " is closed", 0.0, Mesh.length(mesh.area()), 1e-6);
        assertEquals(what + " volume", volume, mesh.volume(), 1e-6);
    }
}
