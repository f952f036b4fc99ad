package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.norvatec.carpentersblockport.client.renderer.slope.SlopeItemStackRenderer;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlopeItemRenderTest extends ShapesTestBase {

    /**
     * J37: the slope item's renderer draws each variant's shape, closed and fully lit: a wedge,
     * an interior and an exterior oblique, a prism, and a prism wedge.
     */
    @Test
    public void slopeItemRendersItsVariantInTheInventory() {
        Item item = Item.func_150898_a(BlockRegistry.blockCarpentersSlope);
        assertSame(SlopeItemStackRenderer.INSTANCE, item.getTileEntityItemStackRenderer());
        double[] volumes = { 0.5, 5 / 6.0, 1 / 6.0, 1 / 6.0 };
        for (int meta = 0; meta < 5; meta++) {
            Tessellator.clearDraws();
            item.getTileEntityItemStackRenderer().func_179022_a(new ItemStack(item, 1, meta));
            Tessellator.Draw draw = Tessellator.lastDraw();
            assertTrue(draw.vertices.size() > 0);
            for (BufferBuilder.Vertex v : draw.vertices)
                assertEquals(240, v.sky);
            if (meta < 4) {
                Mesh mesh = new Mesh(draw.vertices);
                assertEquals("meta " + meta, 0.0, Mesh.length(mesh.area()), 1e-6);
                assertEquals("meta " + meta, volumes[meta], mesh.volume(), 1e-6);
            }
        }
    }
}
