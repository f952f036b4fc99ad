/*
 * Draws a tile entity as a textured, dye-tinted box. The render method sets the transform and
 * blend state, unpacks colour and packed light, and reads the entity's bounds and rotation. It
 * passes them to renderBox, which calls renderFace for each of six sides to add four vertices
 * apiece to one quad batch. The batch is finished before the closing state calls run.
 */
package com.norvatec.carpentersblockport.client.renderer.entity;

import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCarpentersTile extends Render<EntityCarpentersTile> {

    public RenderCarpentersTile(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityCarpentersTile entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        func_180548_c(entity);

        RenderHelper.func_74518_a();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Each renderFace call writes exactly four vertices, each as position, colour, texture and
        // light values in that order, which must match the element order of this format.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);

        // Colour is packed as 0xRRGGBB, so 0xFF8000 gives r 1.0, g 128/255 ≈ 0.502 and b 0.
        int color = DyeHandler.getColor(entity.getDye());
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        TextureAtlasSprite sprite = IconRegistry.getTileSprite(entity.getDesign());
        // Falls back from the design's sprite to icon_tile_blank, then to a sprite from the
        // client's texture map, so an unknown design gets a substitute sprite instead of being
        // passed on as null at this step.
        if (sprite == null) sprite = IconRegistry.icon_tile_blank;
        if (sprite == null) sprite = Minecraft.func_71410_x().func_147117_R().func_174944_f();

        BlockPos blockpos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
        int light = entity.field_70170_p.func_175626_b(blockpos, 0);
        // The high 16 bits go to sky and the low 16 to blk, so 0x00F000A0 gives sky 240 and blk
        // 160, set unchanged on all 24 vertices.
        int sky = (light >> 16) & 0xFFFF;
        int blk = light & 0xFFFF;

        // Needs at least six values ordered minX, minY, minZ, maxX, maxY, maxZ, which are used
        // directly as vertex positions.
        double[] bounds = entity.getBounds();
        double minX = bounds[0];
        double minY = bounds[1];
        double minZ = bounds[2];
        double maxX = bounds[3];
        double maxY = bounds[4];
        double maxZ = bounds[5];

        // Masking keeps rot within 0..3 even for negatives (5 gives 1, -1 gives 3), which
        // renderFace needs to index its four-entry UV table.
        int rot = entity.getRotation() & 3;

        renderBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, sprite, r, g, b, sky, blk, rot);

        tessellator.func_78381_a();

        GlStateManager.func_179084_k();
        RenderHelper.func_74519_b();
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Shades the dye colour per side: 0.5 below, 1.0 on top, 0.8 north and south, 0.6 west and
     * east. The same rot turns the texture on every side.
     */
    private void renderBox(BufferBuilder buffer, double minX, double minY, double minZ,
                           double maxX, double maxY, double maxZ,
                           TextureAtlasSprite icon, float r, float g, float b,
                           int sky, int blk, int rot) {

        // Down face (minY)
        renderFace(buffer, minX, minY, maxZ, minX, minY, minZ, maxX, minY, minZ, maxX, minY, maxZ, icon, r*0.5F, g*0.5F, b*0.5F, sky, blk, rot);
        // Up face (maxY)
        renderFace(buffer, maxX, maxY, maxZ, maxX, maxY, minZ, minX, maxY, minZ, minX, maxY, maxZ, icon, r, g, b, sky, blk, rot);
        // North face (minZ)
        renderFace(buffer, maxX, maxY, minZ, maxX, minY, minZ, minX, minY, minZ, minX, maxY, minZ, icon, r*0.8F, g*0.8F, b*0.8F, sky, blk, rot);
        // South face (maxZ)
        renderFace(buffer, minX, maxY, maxZ, minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ, icon, r*0.8F, g*0.8F, b*0.8F, sky, blk, rot);
        // West face (minX)
        renderFace(buffer, minX, maxY, minZ, minX, minY, minZ, minX, minY, maxZ, minX, maxY, maxZ, icon, r*0.6F, g*0.6F, b*0.6F, sky, blk, rot);
        // East face (maxX)
        renderFace(buffer, maxX, maxY, maxZ, maxX, minY, maxZ, maxX, minY, minZ, maxX, maxY, minZ, icon, r*0.6F, g*0.6F, b*0.6F, sky, blk, rot);
    }

    /**
     * Writes the four corners in the order given, all with the same colour, alpha 1.0 and light.
     * Corner k takes UV entry (k + rot) % 4, which needs rot to be non-negative.
     */
    private void renderFace(BufferBuilder buffer, double x0, double y0, double z0,
                            double x1, double y1, double z1,
                            double x2, double y2, double z2,
                            double x3, double y3, double z3,
                            TextureAtlasSprite icon, float cr, float cg, float cb,
                            int sky, int blk, int rot) {
        double u0 = icon.func_94209_e();
        double v0 = icon.func_94210_h(); // bottom-left
        double u1 = icon.func_94209_e();
        double v1 = icon.func_94206_g(); // top-left
        double u2 = icon.func_94212_f();
        double v2 = icon.func_94206_g(); // top-right
        double u3 = icon.func_94212_f();
        double v3 = icon.func_94210_h(); // bottom-right

        double[][] uvs = {
            {u0, v0}, {u1, v1}, {u2, v2}, {u3, v3}
        };
        // Rotate UVs based on rotation value
        int i0 = (0 + rot) % 4;
        int i1 = (1 + rot) % 4;
        int i2 = (2 + rot) % 4;
        int i3 = (3 + rot) % 4;

        // With rot 1 the indices are 1, 2, 3, 0, so vertex 0 takes the top-left UV and vertex 3
        // the bottom-left, a quarter turn; rot 2 gives 2, 3, 0, 1, a half turn.
        buffer.func_181662_b(x0, y0, z0).func_181666_a(cr, cg, cb, 1.0F).func_187315_a(uvs[i0][0], uvs[i0][1]).func_187314_a(sky, blk).func_181675_d();
        buffer.func_181662_b(x1, y1, z1).func_181666_a(cr, cg, cb, 1.0F).func_187315_a(uvs[i1][0], uvs[i1][1]).func_187314_a(sky, blk).func_181675_d();
        buffer.func_181662_b(x2, y2, z2).func_181666_a(cr, cg, cb, 1.0F).func_187315_a(uvs[i2][0], uvs[i2][1]).func_187314_a(sky, blk).func_181675_d();
        buffer.func_181662_b(x3, y3, z3).func_181666_a(cr, cg, cb, 1.0F).func_187315_a(uvs[i3][0], uvs[i3][1]).func_187314_a(sky, blk).func_181675_d();
    }

    @Override
    protected ResourceLocation func_110775_a(EntityCarpentersTile entity) {
        return TextureMap.field_110575_b;
    }
}
