/*
 * Renders the fixture block and a placed tile into the recording Tessellator and checks the
 * captured vertices. Texture coordinates must fall inside the expected sprite, and vertex colours
 * must follow the applied dye. Each render starts from Tessellator.clearDraws so that only its own
 * vertices are read. Blocks go through ClientRegistry.render with the client tile entity, and
 * tiles through RenderingRegistry.render.
 */
package com.norvatec.carpentersblockport.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/** A plain, a covered and a dyed Carpenter's Block and a dyed tile in the recording buffer. */
public class RenderTest extends CoreTestBase {

    /**
     * Flattens all recorded draws into one list in draw order, so positions such as the fifth
     * vertex stay stable between runs.
     */
    private static List<BufferBuilder.Vertex> vertices() {
        List<BufferBuilder.Vertex> out = new ArrayList<BufferBuilder.Vertex>();
        for (Tessellator.Draw d : Tessellator.draws()) out.addAll(d.vertices);
        return out;
    }

    /**
     * Clears earlier draws, renders at the origin with partial tick 0 and fails unless a renderer
     * handled the tile entity.
     */
    private static List<BufferBuilder.Vertex> drawBlock(net.minecraft.tileentity.TileEntity te) {
        Tessellator.clearDraws();
        assertTrue(ClientRegistry.render(te, 0, 0, 0, 0F));
        return vertices();
    }

    /**
     * An empty list fails first, since the loop would otherwise pass with nothing checked; each
     * vertex's u and v must lie within the sprite's bounds, and a failure prints the vertex.
     */
    private static void assertInside(TextureAtlasSprite sprite, List<BufferBuilder.Vertex> vertices) {
        assertFalse(vertices.isEmpty());
        for (BufferBuilder.Vertex v : vertices) {
            assertTrue(v.toString(), v.u >= sprite.func_94209_e() && v.u <= sprite.func_94212_f());
            assertTrue(v.toString(), v.v >= sprite.func_94206_g() && v.v <= sprite.func_94210_h());
        }
    }

    @Test
    public void blockIsDrawnPlainCoveredAndDyed() {
        List<BufferBuilder.Vertex> plain = drawBlock(clientTe());
        assertInside(IconRegistry.icon_uncovered_quartered, plain);
        // Without a dye, every vertex has equal red, green and blue.
        for (BufferBuilder.Vertex v : plain) assertTrue(v.r == v.g && v.g == v.b);

        click(new ItemStack(Items.field_151100_aR, 1, 1));
        // After dye meta 1, each vertex's green-to-red ratio must be 0x2E/0xB0, about 0.261; a
        // ratio is compared rather than raw values so it holds whatever brightness each vertex
        // gets.
        for (BufferBuilder.Vertex v : drawBlock(clientTe())) assertEquals(0x2E / (float) 0xB0, v.g / v.r, 1e-4);

        click(new ItemStack(Blocks.field_150368_y));
        // The expected sprite is the one the block model shapes give for the covering block's
        // default state.
        TextureAtlasSprite lapis = Minecraft.func_71410_x().func_175602_ab().func_175023_a()
                .func_178122_a(Blocks.field_150368_y.func_176223_P());
        assertInside(lapis, drawBlock(clientTe()));
    }

    @Test
    public void dyedTileIsDrawnWithItsDesignInItsBounds() {
        hold(new ItemStack(ItemRegistry.itemCarpentersTile));
        player.rightClickBlock(POS.func_177977_b(), EnumFacing.NORTH, 0.5F, 0.5F, 0.0F);
        // The tile just placed is the last entity in the loaded list.
        EntityCarpentersTile tile = (EntityCarpentersTile) world.field_72996_f.get(world.field_72996_f.size() - 1);
        hold(new ItemStack(Items.field_151100_aR, 1, 4));
        player.interactWith(tile);
        hold(new ItemStack(ItemRegistry.itemCarpentersChisel));
        player.interactWith(tile);

        Tessellator.clearDraws();
        assertTrue(RenderingRegistry.render(tile, 0, 0, 0, 0F, 0F));
        List<BufferBuilder.Vertex> vertices = vertices();
        // Exactly 24 vertices, all inside the checker sprite and none in front of the 0.9375 bound
        // (allowing 1e-9).
        assertEquals(24, vertices.size());
        assertInside(IconRegistry.getTileSprite("checker"), vertices);
        for (BufferBuilder.Vertex v : vertices) assertTrue(v.z >= 0.9375 - 1e-9);
        // The fifth vertex must carry exactly 0x3C/255, 0x44/255 and 0xAA/255 for dye meta 4, e.g.
        // red 60/255, about 0.235.
        BufferBuilder.Vertex up = vertices.get(4);
        assertEquals(0x3C / 255F, up.r, 1e-6);
        assertEquals(0x44 / 255F, up.g, 1e-6);
        assertEquals(0xAA / 255F, up.b, 1e-6);
    }
}
