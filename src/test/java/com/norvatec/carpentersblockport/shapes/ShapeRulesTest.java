package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.norvatec.carpentersblockport.client.renderer.slope.SlopeModelRenderer;
import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.stairs.StairsUtil;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

public class ShapeRulesTest extends ShapesTestBase {

    /**
     * Right clicks step through the first slope of every family in one loop back to 0 (and on to
     * the wedges); left clicks walk each family and wrap to its start, so every ID is reached.
     */
    @Test
    public void hammerTypeCycleVisitsEveryFamilyAndReturnsToZero() {
        // The slope lands on top of the stone at G, at (0, 65, 0).
        BlockPos pos = place(BlockRegistry.blockCarpentersSlope, 0, G, EnumFacing.UP, 1F);
        // Collects every data value seen before a left click; the final count of 65 matches the
        // IDs 0 to 64 that everySlopeFaceIsDrawnWoundOutward walks.
        Set<Integer> reached = new HashSet<Integer>();
        // Each entry is what one right click should give from wherever the previous family's walk
        // ended; the list comes back to 0 after 61 and goes on to 4.
        for (int start : new int[] { 12, 20, 28, 36, 44, 46, 50, 52, 56, 60, 61, 0, 4 }) {
            hammerRight(pos, 0.5F, 0.5F);
            assertEquals(start, te(world, pos).getData());
            // Caps the walk at 9 left clicks, so a family that never wraps fails the assertion
            // below instead of looping forever.
            int clicks = 0;
            do {
                reached.add(te(world, pos).getData());
                hammerLeft(pos, 0.5F, 0.5F);
                clicks++;
            } while (te(world, pos).getData() != start && clicks < 9);
            assertEquals("family of " + start + " wraps", start, te(world, pos).getData());
        }
        assertEquals(65, reached.size());
    }

    /**
     * Every side the slope has is drawn in that side's plane facing out, the sloped surface is
     * drawn, and every triangle has the solid behind it and open space in front of it.
     */
    @Test
    public void everySlopeFaceIsDrawnWoundOutward() {
        // The same sprite is passed for every texture argument, because only vertex positions are
        // checked.
        TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_174944_f();
        for (int id = 0; id <= 64; id++) {
            Slope slope = Slope.getSlopeById(id);
            Tessellator tessellator = Tessellator.func_178181_a();
            // Each ID gets its own begin and draw, so lastDraw holds only this slope's quads.
            tessellator.func_178180_c().func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
            SlopeModelRenderer.renderSlopeDirect(slope, tessellator.func_178180_c(), 240, 240, 1F, 1F, 1F, sprite, null, sprite, sprite, null);
            tessellator.func_78381_a();
            Mesh mesh = new Mesh(Tessellator.lastDraw().vertices);

            boolean[] sideDrawn = new boolean[6];
            boolean slopeDrawn = false;
            for (double[][] t : mesh.triangles) {
                double[] n = Mesh.normal(t);
                double len = Mesh.length(n);
                double[] c = Mesh.centroid(t);
                // Probes 1e-4 along the unit normal on each side of the centroid: the front one
                // must be empty and the back one solid. A triangle wound the other way swaps the
                // two and fails both checks.
                double[] out = new double[3];
                double[] in = new double[3];
                for (int i = 0; i < 3; i++) {
                    out[i] = c[i] + 1e-4 * n[i] / len;
                    in[i] = c[i] - 1e-4 * n[i] / len;
                }
                String where = "slope " + id + " triangle at " + c[0] + "," + c[1] + "," + c[2];
                assertFalse(where + " faces into the solid", inside(slope, out));
                assertTrue(where + " has no solid behind it", inside(slope, in));

                // A triangle on a block side marks that side. Any other triangle counts as the
                // sloped face, including one that is axis-aligned but lies inside the block.
                int side = sideOf(t);
                if (side >= 0) sideDrawn[side] = true;
                else slopeDrawn = true;
            }
            assertTrue("slope " + id + " sloped face", slopeDrawn);
            // Each side must be drawn exactly when hasSide says so, in the index order down, up,
            // north, south, west, east that sideOf returns.
            for (EnumFacing side : EnumFacing.values())
                assertEquals("slope " + id + " side " + side, slope.hasSide(side), sideDrawn[side.func_176745_a()]);
        }
    }

    /** Stairs and a wedge slope with the same ID collide as the slab and the step, not as a full cube. */
    @Test
    public void stairsAndWedgeSlopeCollideAsSlabAndStep() {
        BlockPos stairs = place(BlockRegistry.blockCarpentersStairs, 0, G, EnumFacing.UP, 1F);
        // Stone at (1, 64, 0) gives the slope a support beside the stairs.
        world.func_175656_a(G.func_177974_f(), Blocks.field_150348_b.func_176223_P());
        BlockPos slope = place(BlockRegistry.blockCarpentersSlope, 0, G.func_177974_f(), EnumFacing.UP, 1F);
        assertEquals(te(world, stairs).getData(), te(world, slope).getData());
        // The stairs give a full slab up to y 65.5 and a step over z 0 to 0.5, the north half. The
        // slope one block east must give the same boxes shifted by 1 in x.
        assertEquals(Arrays.asList(new AxisAlignedBB(0, 65, 0, 1, 65.5, 1), new AxisAlignedBB(0, 65.5, 0, 1, 66, 0.5)), collision(stairs));
        assertEquals(Arrays.asList(new AxisAlignedBB(1, 65, 0, 2, 65.5, 1), new AxisAlignedBB(1, 65.5, 0, 2, 66, 0.5)), collision(slope));
    }

    private List<AxisAlignedBB> collision(BlockPos pos) {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        IBlockState state = world.func_180495_p(pos);
        // The mask spans both blocks and the full height, so no box is filtered out; a null entity
        // and isActualState false are passed.
        state.func_177230_c().func_185477_a(state, world, pos, new AxisAlignedBB(-9, 0, -9, 9, 99, 9), boxes, null, false);
        return boxes;
    }

    /**
     * A side cover on a box face keeps exactly the cells of the face that no other box of the same
     * stair covers, and is refused where none is left.
     */
    @Test
    public void stairsSideCoverIsClippedOrRefusedWhereAnotherBoxCovers() {
        StairsUtil util = new StairsUtil();
        int clipped = 0;
        int refused = 0;
        for (Stairs stairs : Stairs.stairsList) {
            for (int box = 0; box < 3; box++) {
                float[] me = util.genBounds(box, stairs);
                if (me == null) continue;
                for (int side = 0; side < 6; side++) {
                    // side follows the EnumFacing index: 0 and 1 lie on y, 2 and 3 on z, 4 and 5
                    // on x. t1 and t2 are the two axes lying in the face.
                    int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
                    int t1 = (axis + 1) % 3;
                    int t2 = (axis + 2) % 3;
                    // Odd sides are the box's max face and even sides its min face; the probe is
                    // pushed 1e-3 outward from that face.
                    double face = (side & 1) == 1 ? me[axis + 3] : me[axis];
                    double step = (side & 1) == 1 ? 1e-3 : -1e-3;

                    // The cells of the face in front of which no box of this stair lies.
                    double min1 = 1, max1 = 0, min2 = 1, max2 = 0;
                    // The min values start at 1 and the max values at 0, so the first exposed cell
                    // sets both. The loops assume box bounds on multiples of 0.5 and probe each
                    // half-block cell at its centre.
                    int exposed = 0;
                    for (double c1 = me[t1]; c1 < me[t1 + 3]; c1 += 0.5) {
                        for (double c2 = me[t2]; c2 < me[t2 + 3]; c2 += 0.5) {
                            double[] p = new double[3];
                            p[axis] = face + step;
                            p[t1] = c1 + 0.25;
                            p[t2] = c2 + 0.25;
                            // A cell is exposed when its probe, just outside the face, lies in no
                            // box of this stair.
                            if (!inStairs(util, stairs, p)) {
                                exposed++;
                                min1 = Math.min(min1, c1);
                                max1 = Math.max(max1, c1 + 0.5);
                                min2 = Math.min(min2, c2);
                                max2 = Math.max(max2, c2 + 0.5);
                            }
                        }
                    }

                    double[] bounds = { me[0], me[1], me[2], me[3], me[4], me[5] };
                    String where = "stairs " + stairs.stairsID + " box " + box + " side " + side;
                    // Shrinks bounds in place, and returns false when no part of the face is left
                    // for the cover.
                    boolean kept = util.clipSideCoverBounds(bounds, stairs.stairsID, box, side);
                    assertEquals(where, exposed > 0, kept);
                    if (exposed == 0) {
                        refused++;
                    } else {
                        // The exposed cells must form one rectangle, each cell being 0.5 by 0.5 =
                        // 0.25. Two cells in a 1 by 0.5 strip give 0.5 both ways, but an L of
                        // three cells has a 1 by 1 bounding box against 0.75 and fails.
                        assertEquals(where + " leaves a rectangle", (max1 - min1) * (max2 - min2), exposed * 0.25, 1e-9);
                        assertArrayEquals(where, new double[] { min1, max1, min2, max2 }, new double[] { bounds[t1], bounds[t1 + 3], bounds[t2], bounds[t2 + 3] }, 1e-9);
                        // A kept cover smaller than the whole face counts as clipped.
                        if (exposed * 0.25 < (me[t1 + 3] - me[t1]) * (me[t2 + 3] - me[t2])) clipped++;
                    }
                }
            }
        }
        // Both counts must be non-zero, so that the loop really met a clipped cover and a refused
        // one.
        assertTrue(clipped > 0 && refused > 0);
    }

    private static boolean inStairs(StairsUtil util, Stairs stairs, double[] p) {
        for (int box = 0; box < 3; box++) {
            float[] b = util.genBounds(box, stairs);
            // Strict bounds make each box open, so a point on a shared boundary counts as outside.
            if (b != null && p[0] > b[0] && p[0] < b[3] && p[1] > b[1] && p[1] < b[4] && p[2] > b[2] && p[2] < b[5])
                return true;
        }
        return false;
    }

    /** The side whose plane holds the triangle, or -1 for a sloped triangle. */
    private static int sideOf(double[][] t) {
        double[] n = Mesh.normal(t);
        for (int axis = 0; axis < 3; axis++) {
            // Only a normal along a single axis qualifies.
            if (Math.abs(n[axis]) > 1e-9 && Math.abs(n[(axis + 1) % 3]) < 1e-9 && Math.abs(n[(axis + 2) % 3]) < 1e-9) {
                double at = t[0][axis];
                // The triangle must lie on that axis's plane 0 or 1. For example, x = 1 gives 4 +
                // 1 = 5 (east), y = 0 gives 0 (down) and z = 0 gives 2 (north).
                if (at < 1e-9 || at > 1 - 1e-9)
                    return (axis == 0 ? 4 : axis == 1 ? 0 : 2) + (at > 0.5 ? 1 : 0);
            }
        }
        return -1;
    }

    /** The slope's solid: y up to the height h(x, z), or down to 1 - h when negative. */
    private static boolean inside(Slope slope, double[] p) {
        double x = p[0], y = p[1], z = p[2];
        // The open unit cube bounds the solid, so a probe pushed past any block side is outside.
        if (x <= 0 || x >= 1 || y <= 0 || y >= 1 || z <= 0 || z >= 1) return false;
        double h = height(slope, x, z);
        // A negative slope is the positive solid flipped top to bottom, solid from 1 - h up.
        return slope.isPositive ? y < h : y > 1 - h;
    }

    private static double height(Slope slope, double x, double z) {
        List<EnumFacing> f = slope.facings;
        switch (slope.type) {
            case WEDGE_SIDE:
                // Full height where the two edge distances add to at least 1, nothing elsewhere;
                // with NORTH and WEST that is x + z >= 1.
                return dist(f.get(0), x, z) + dist(f.get(1), x, z) >= 1 ? 1 : 0;
            case WEDGE:
                // Rises linearly from 0 at the facing's edge to 1 at the far edge; NORTH gives h =
                // z.
                return dist(f.get(0), x, z);
            case WEDGE_INT:
                // With two edges at x = 0 and z = 0 this is max(x, z), which encloses 2/3 of the
                // block.
                return Math.max(dist(f.get(0), x, z), dist(f.get(1), x, z));
            case WEDGE_EXT:
                return Math.min(dist(f.get(0), x, z), dist(f.get(1), x, z));
            case OBLIQUE_INT:
                // With x and z this is min(1, x + z): the block without one corner tetrahedron,
                // 5/6 of it.
                return Math.min(1, dist(f.get(0), x, z) + dist(f.get(1), x, z));
            case OBLIQUE_EXT:
                // Only the part where x + z > 1 rises, a tetrahedron of volume 1/6.
                return Math.max(0, dist(f.get(0), x, z) + dist(f.get(1), x, z) - 1);
            case PRISM_WEDGE:
                // The higher of the wedge and a ridge arm running from the centre toward the
                // facing's edge.
                return Math.max(dist(f.get(0), x, z), ridge(f.get(0), x, z));
            default:
                // A pyramid of height 0.5 with a ridge arm out to each point.
                double h = Math.min(Math.min(x, 1 - x), Math.min(z, 1 - z));
                for (EnumFacing point : f)
                    h = Math.max(h, ridge(point, x, z));
                return h;
        }
    }

    private static double ridge(EnumFacing point, double x, double z) {
        // The arm covers only the half of the block nearer the point, with a tent across it. For
        // NORTH, x = 0.5, z = 0.2 gives 0.5, and z = 0.7 gives 0.
        if (dist(point, x, z) > 0.5) return 0;
        return point.func_176740_k() == EnumFacing.Axis.Z ? Math.min(x, 1 - x) : Math.min(z, 1 - z);
    }

    /** Distance from the block edge on that side. */
    private static double dist(EnumFacing side, double x, double z) {
        switch (side) {
            case NORTH: return z;
            case SOUTH: return 1 - z;
            case WEST: return x;
            // EAST falls to the default, 1 - x.
            default: return 1 - x;
        }
    }
}
