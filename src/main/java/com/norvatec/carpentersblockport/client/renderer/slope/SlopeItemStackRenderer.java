package com.norvatec.carpentersblockport.client.renderer.slope;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Draws the slope item as one slope of its variant, uncovered, in the unit cube the item renderer
 * has already placed (the block atlas is bound by then).
 */
@SideOnly(Side.CLIENT)
public class SlopeItemStackRenderer extends TileEntityItemStackRenderer {

    public static final SlopeItemStackRenderer INSTANCE = new SlopeItemStackRenderer();

    /**
     * The slope shown for each item meta: a wedge, an interior and an exterior oblique, a prism and
     * a prism wedge.
     */
    private static final Slope[] ITEM_SLOPE = { Slope.WEDGE_POS_N, Slope.OBLIQUE_INT_POS_SE,
            Slope.OBLIQUE_EXT_POS_SE, Slope.PRISM_POS, Slope.PRISM_WEDGE_POS_N };

    @Override
    public void func_192838_a(ItemStack stack, float partialTicks) {
        int meta = stack.func_77960_j();
        Slope slope = ITEM_SLOPE[meta >= 0 && meta < ITEM_SLOPE.length ? meta : 0];

        TextureMap atlas = Minecraft.func_71410_x().func_147117_R();
        TextureAtlasSprite frame = IconRegistry.icon_uncovered_full != null ? IconRegistry.icon_uncovered_full
                : atlas.func_110572_b("carpentersblockport:blocks/general/full_frame");
        TextureAtlasSprite oblPos = IconRegistry.icon_uncovered_oblique_pos != null ? IconRegistry.icon_uncovered_oblique_pos
                : atlas.func_110572_b("carpentersblockport:blocks/slope/oblique_pos");
        TextureAtlasSprite oblNeg = IconRegistry.icon_uncovered_oblique_neg != null ? IconRegistry.icon_uncovered_oblique_neg
                : atlas.func_110572_b("carpentersblockport:blocks/slope/oblique_neg");

        // The last block drawn by the TESR leaves its world, position, offsets and turf behind;
        // the item has none of them.
        SlopeRenderHelper.world = null;
        SlopeRenderHelper.pos = null;
        SlopeRenderHelper.offsetX = 0;
        SlopeRenderHelper.offsetY = 0;
        SlopeRenderHelper.offsetZ = 0;
        SlopeRenderHelper.turfType = SlopeRenderHelper.TURF_NONE;
        SlopeRenderHelper.floatingIcon = false;

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
        SlopeModelRenderer.renderSlopeDirect(slope, buffer, 240, 240, 1F, 1F, 1F, frame, null, oblPos, oblNeg, null);
        tessellator.func_78381_a();
    }
}
