package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class CollapsibleBlockTest extends ShapesTestBase {

    /**
     * A left click lowers, a right click raises the corner of the quadrant hit; a sneaking
     * right click turns the block over. Bounds and the rendered surface follow.
     */
    @Test
    public void hammerLowersAndRaisesTheCornerHitAndBoundsAndRenderFollow() {
        Block block = BlockRegistry.blockCarpentersCollapsibleBlock;
        BlockPos pos = place(block, 0, G, EnumFacing.UP, 1F);

        for (int i = 0; i < 3; i++)
            hammerLeft(pos, 0.8F, 0.9F);
        hammerLeft(pos, 0.2F, 0.1F);
        hammerLeft(pos, 0.2F, 0.1F);
        hammerRight(pos, 0.1F, 0.3F);
        hammerLeft(pos, 0.3F, 0.7F);
        hammerLeft(pos, 0.3F, 0.7F);
        hammerLeft(pos, 0.7F, 0.3F);

        // Corners (0,0) and (1,0) are one step down, (0,1) two and (1,1) three.
        AxisAlignedBB box = block.func_185496_a(world.func_180495_p(pos), world, pos);
        assertEquals(15 / 16.0, box.field_72337_e, 1e-9);
        assertEquals(0.0, box.field_72338_b, 1e-9);
        Mesh mesh = render(te(client, pos));
        assertEquals((15 + 14 + 15 + 13) / 64.0, mesh.volume(), 1e-6);
        assertEquals(0.0, Mesh.length(mesh.area()), 1e-6);
        assertTrue(hasCorner(mesh, 0.0, 14 / 16.0, 1.0));

        sneakHammerRight(pos);
        box = block.func_185496_a(world.func_180495_p(pos), world, pos);
        assertEquals(1 / 16.0, box.field_72338_b, 1e-9);
        assertEquals(1.0, box.field_72337_e, 1e-9);
        // Hanging from the top, the (1,1) corner now reaches down to 1 - 13/16.
        assertTrue(hasCorner(render(te(client, pos)), 1.0, 3 / 16.0, 1.0));
    }

    private static boolean hasCorner(Mesh mesh, double x, double y, double z) {
        for (double[][] t : mesh.triangles)
            for (double[] v : t)
                if (v[0] == x && v[2] == z && Math.abs(v[1] - y) < 1e-9) return true;
        return false;
    }
}
