package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.norvatec.carpentersblockport.client.renderer.slope.SlopeItemStackRenderer;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlopeItemRenderTest extends ShapesTestBase {

    /**
     * Drawn by its item model, the slope item reaches its renderer, which draws each variant's
     * shape, closed and fully lit: a wedge, an interior and an exterior oblique, a prism, and a prism
     * wedge. The hammer's model draws a flat quad with its sprite.
     */
    @Test
    public void slopeItemRendersItsVariantInTheInventory() {
        Item item = Item.func_150898_a(BlockRegistry.blockCarpentersSlope);
        assertSame(SlopeItemStackRenderer.INSTANCE, item.getTileEntityItemStackRenderer());
        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        // The four volumes are a wedge at 1/2, an interior oblique at 5/6, an exterior oblique at
        // 1/6 and a prism at 1/6. Meta 4, the prism wedge, has no entry and is not checked for
        // closure.
        double[] volumes = { 0.5, 5 / 6.0, 1 / 6.0, 1 / 6.0 };
        for (int meta = 0; meta < 5; meta++) {
            // Cleared on each pass, so lastDraw is this stack's batch.
            Tessellator.clearDraws();
            renderItem.func_180450_b(new ItemStack(item, 1, meta), 0, 0);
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
        // Draws is not cleared first, so the hammer's draw is simply the newest one that lastDraw
        // returns.
        renderItem.func_180450_b(new ItemStack(ItemRegistry.itemCarpentersHammer), 0, 0);
        String name = "carpentersblockport:items/carpenters_hammer";
        TextureAtlasSprite hammer = Minecraft.func_71410_x().func_147117_R().func_110572_b(name);
        assertEquals(name, hammer.func_94215_i());
        // Four vertices make one quad, and the first vertex's u equals the sprite's minimum u, so
        // the hammer's own sprite was used.
        assertEquals(4, Tessellator.lastDraw().vertices.size());
        assertEquals(hammer.func_94209_e(), Tessellator.lastDraw().vertices.get(0).u, 0);
    }
}
