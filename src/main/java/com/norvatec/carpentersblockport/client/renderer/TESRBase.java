/*
 * Draws a coverable tile entity as one batch of quads. It picks a frame sprite and a cover sprite,
 * a tint taken from a dye or a foliage colour, and the packed sky and block light, then hands the
 * geometry to SlopeModelRenderer for slopes or to CarpentersBlockRenderer for the other blocks.
 * Those renderers also read their settings from static fields of SlopeRenderHelper, so these
 * fields are written before each startDrawing or renderSlope call and cleared afterwards;
 * otherwise turf, sprite or offset values would carry over into the next tile. Each side cover is
 * added to the same buffer as a thin box outside its face. A second batch then lays chisel design
 * sprites over the faces and over those side cover boxes.
 */
package com.norvatec.carpentersblockport.client.renderer;

import com.norvatec.carpentersblockport.block.BlockCarpentersBlock;
import com.norvatec.carpentersblockport.block.BlockCarpentersPressurePlate;
import com.norvatec.carpentersblockport.block.BlockCarpentersSlope;
import com.norvatec.carpentersblockport.block.BlockCarpentersStairs;
import com.norvatec.carpentersblockport.block.BlockCarpentersTorch;
import com.norvatec.carpentersblockport.block.BlockCoverable;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeModelRenderer;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeRenderHelper;
import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;
import com.norvatec.carpentersblockport.util.stairs.StairsUtil;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Index 6 of the ATTR_COVER, ATTR_DYE and chisel design slots is handled as a slot for the whole
 * block, separate from the per-face slots 0 to 5.
 */
@SideOnly(Side.CLIENT)
public class TESRBase extends TileEntitySpecialRenderer<TEBase> {

    /**
     * A single static instance builds and clips the stair boxes for side covers; it is used only
     * by renderSideCoverForBlock.
     */
    private static final StairsUtil STAIRS_UTIL = new StairsUtil();

    /**
     * Runs the main pass, then the chisel pass. The matrix pushed here is popped before
     * renderChiselDesigns is called, and that method pushes and pops its own.
     */
    @Override
    public void func_192841_a(TEBase te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // A tile with no world has no position or light to sample, so nothing is drawn.
        if (te == null || te.func_145831_w() == null) return;

        BlockPos pos = te.func_174877_v();
        IBlockAccess world = te.func_145831_w();
        Minecraft mc = Minecraft.func_71410_x();
        BlockRendererDispatcher dispatcher = mc.func_175602_ab();

        // Determine which block's model to render as the frame
        IBlockState renderState = null;
        // The frame state comes from the whole-block cover when there is one, with the value of
        // cover.func_77952_i() picking the state. An empty stack, Blocks.field_150350_a or another
        // BlockCoverable does not count as a cover.
        if (te.hasAttribute(TEBase.ATTR_COVER[6])) {
            ItemStack cover = BlockProperties.getCover(te, 6);
            if (!cover.func_190926_b()) {
                Block b = BlockProperties.toBlock(cover);
                if (b != Blocks.field_150350_a && !(b instanceof BlockCoverable)) {
                    renderState = b.func_176203_a(cover.func_77952_i());
                }
            }
        }
        // Falls back to the default state of the tile's own block when no usable whole-block cover
        // was found.
        if (renderState == null) {
            renderState = te.func_145838_q().func_176223_P();
        }

        dispatcher.func_184389_a(renderState);

        // Configure SlopeRenderHelper for lighting
        SlopeRenderHelper.world = world;
        SlopeRenderHelper.pos = pos;
        SlopeRenderHelper.minLight = te.getLightValue();

        // Now render the block with proper lighting
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        RenderHelper.func_74518_a();
        func_147499_a(TextureMap.field_110575_b);

        // Basic GL state
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179141_d();
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        if (Minecraft.func_71379_u()) {
            GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        } else {
            GlStateManager.func_179103_j(GL11.GL_FLAT);
        }

        mc.field_71460_t.func_180436_i();

        // SINGLE Tessellator for BOTH frame and cover
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);

        // Determine cover sprite
        TextureAtlasSprite coverSprite = null;
        // Repeats the cover test from above, this time to take the particle sprite of the cover
        // state. It stays null when the block is uncovered.
        if (te.hasAttribute(TEBase.ATTR_COVER[6])) {
            ItemStack cover = BlockProperties.getCover(te, 6);
            if (!cover.func_190926_b()) {
                Block b = BlockProperties.toBlock(cover);
                if (b != Blocks.field_150350_a && !(b instanceof BlockCoverable)) {
                    IBlockState bState = b.func_176203_a(cover.func_77952_i());
                    coverSprite = dispatcher.func_175023_a().func_178122_a(bState);
                }
            }
        }

        // Turf covers use the matching vanilla side sprite
        int turfType = SlopeRenderHelper.getTurfType(te);
        // A turf type replaces any cover sprite with the matching side texture, so the three turf
        // kinds take priority over the cover's own sprite.
        if (turfType == SlopeRenderHelper.TURF_GRASS) {
            coverSprite = mc.func_147117_R().func_110572_b("minecraft:blocks/grass_side");
        } else if (turfType == SlopeRenderHelper.TURF_MYCELIUM) {
            coverSprite = mc.func_147117_R().func_110572_b("minecraft:blocks/mycelium_side");
        } else if (turfType == SlopeRenderHelper.TURF_PODZOL) {
            coverSprite = mc.func_147117_R().func_110572_b("minecraft:blocks/dirt_podzol_side");
        }

        // Default frame sprite
        TextureAtlasSprite defaultFrame;
        Block block = te.func_145838_q();

        // Each branch prefers the sprite cached in IconRegistry and looks it up in the texture
        // atlas by name only when that field is still null. Torches and unknown blocks both end up
        // with the solid sprite.
        if (block instanceof BlockCarpentersBlock || block instanceof BlockCarpentersStairs) {
            defaultFrame = IconRegistry.icon_uncovered_quartered;
            if (defaultFrame == null) {
                defaultFrame = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/general/quartered_frame");
            }
        } else if (block instanceof BlockCarpentersPressurePlate || block instanceof BlockCarpentersSlope) {
            defaultFrame = IconRegistry.icon_uncovered_full;
            if (defaultFrame == null) {
                defaultFrame = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/general/full_frame");
            }
        } else if (block instanceof BlockCarpentersTorch) {
            defaultFrame = IconRegistry.icon_uncovered_solid;
            if (defaultFrame == null) {
                defaultFrame = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/general/solid");
            }
        } else {
            defaultFrame = IconRegistry.icon_uncovered_solid;
            if (defaultFrame == null) {
                defaultFrame = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/general/solid");
            }
        }

        // Calculate light and colour
        int combined = world.func_175626_b(pos, te.getLightValue());
        // The packed value holds sky light in the high 16 bits and block light in the low 16 bits.
        // For example, 0x00F000A0 gives sky 240 and blk 160.
        int sky = (combined >> 16) & 0xFFFF;
        int blk = combined & 0xFFFF;
        float r = 1F, g = 1F, b = 1F;

        // The whole-block dye wins. Without it, the first dyed face in order 0 to 5 tints the
        // whole frame, and -1 means no dye was found.
        int dyeIdx = te.hasAttribute(TEBase.ATTR_DYE[6]) ? 6 : -1;
        if (dyeIdx == -1) {
            for (int s = 0; s < 6; s++) {
                if (te.hasAttribute(TEBase.ATTR_DYE[s])) {
                    dyeIdx = s;
                    break;
                }
            }
        }
        if (dyeIdx != -1) {
            ItemStack dyeStack = te.getAttribute(TEBase.ATTR_DYE[dyeIdx]);
            int rgb = DyeHandler.getColor(dyeStack);
            // Splits a 0xRRGGBB value into 0 to 1 channels. For example, 0xFF8000 gives r 1.0, g
            // about 0.502 and b 0.0.
            r = ((rgb >> 16) & 0xFF) / 255.0F;
            g = ((rgb >> 8) & 0xFF) / 255.0F;
            b = (rgb & 0xFF) / 255.0F;
        } else if (te.hasAttribute(TEBase.ATTR_COVER[6])) {
            ItemStack cover = BlockProperties.getCover(te, 6);
            if (!cover.func_190926_b()) {
                Block covBlock = BlockProperties.toBlock(cover);
                if (covBlock == Blocks.field_150362_t || covBlock == Blocks.field_150361_u) {
                    IBlockState bState = covBlock.func_176203_a(cover.func_77952_i());
                    int foliageColor = mc.func_184125_al().func_186724_a(bState, world, pos, 0);
                    // A result of -1 leaves the tint white.
                    if (foliageColor != -1) {
                        r = ((foliageColor >> 16) & 0xFF) / 255.0F;
                        g = ((foliageColor >> 8) & 0xFF) / 255.0F;
                        b = (foliageColor & 0xFF) / 255.0F;
                    }
                }
            }
        }

        // Setup turf state
        SlopeRenderHelper.turfType = turfType;
        SlopeRenderHelper.hasTurf = (turfType != SlopeRenderHelper.TURF_NONE);
        SlopeRenderHelper.activeCoverSprite = coverSprite;
        SlopeRenderHelper.world = world;
        SlopeRenderHelper.pos = pos;

        if (turfType != SlopeRenderHelper.TURF_NONE) {
            SlopeRenderHelper.turfTop = SlopeRenderHelper.getTurfTopSprite(turfType);
            SlopeRenderHelper.turfSide = SlopeRenderHelper.getTurfSideSprite(turfType);
            SlopeRenderHelper.turfOverlay = SlopeRenderHelper.getTurfOverlaySprite(turfType);
            SlopeRenderHelper.turfDirt = mc.func_147117_R().func_110572_b("minecraft:blocks/dirt");

            // The dyed flag is passed on, so getTurfTint can pick a different tint when a dye is
            // present.
            boolean isDyed = (dyeIdx != -1);
            float[] tints = SlopeRenderHelper.getTurfTint(turfType, world, pos, isDyed);
            SlopeRenderHelper.turfTintR = tints[0];
            SlopeRenderHelper.turfTintG = tints[1];
            SlopeRenderHelper.turfTintB = tints[2];

            // Mirror turf state into the grass fields
            SlopeRenderHelper.grassTop = SlopeRenderHelper.turfTop;
            SlopeRenderHelper.grassSide = SlopeRenderHelper.turfSide;
            SlopeRenderHelper.grassOverlay = SlopeRenderHelper.turfOverlay;
            SlopeRenderHelper.grassDirt = SlopeRenderHelper.turfDirt;
            SlopeRenderHelper.grassTintR = tints[0];
            SlopeRenderHelper.grassTintG = tints[1];
            SlopeRenderHelper.grassTintB = tints[2];
        } else {
            // Both sets are nulled for untufted blocks, so sprites left over from an earlier tile
            // are not reused.
            SlopeRenderHelper.turfTop = null;
            SlopeRenderHelper.turfSide = null;
            SlopeRenderHelper.turfOverlay = null;
            SlopeRenderHelper.turfDirt = null;
            SlopeRenderHelper.grassTop = null;
            SlopeRenderHelper.grassSide = null;
            SlopeRenderHelper.grassOverlay = null;
            SlopeRenderHelper.grassDirt = null;
        }

        buffer.func_178969_c(0, 0, 0);

        // RENDER (single BufferBuilder for frame + cover)
        if (te.func_145838_q() instanceof BlockCarpentersSlope) {
            // The oblique sprites follow the same pattern: use the registry field first, then look
            // the name up in the atlas if it is null.
            TextureAtlasSprite oblPos = IconRegistry.icon_uncovered_oblique_pos;
            if (oblPos == null) {
                oblPos = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/slope/oblique_pos");
            }
            TextureAtlasSprite oblNeg = IconRegistry.icon_uncovered_oblique_neg;
            if (oblNeg == null) {
                oblNeg = mc.func_147117_R().func_110572_b("carpentersblockport:blocks/slope/oblique_neg");
            }

            SlopeModelRenderer.renderSlope(te, buffer, sky, blk, r, g, b, defaultFrame, coverSprite, oblPos, oblNeg);
        } else {
            SlopeRenderHelper.buffer = buffer;
            SlopeRenderHelper.skyLight = sky;
            SlopeRenderHelper.blockLight = blk;
            SlopeRenderHelper.baseR = r;
            SlopeRenderHelper.baseG = g;
            SlopeRenderHelper.baseB = b;

            SlopeRenderHelper.startDrawing(GL11.GL_QUADS);

            // Render base block with (possibly grass) sprites
            TextureAtlasSprite activeSprite = (coverSprite != null) ? coverSprite : defaultFrame;
            CarpentersBlockRenderer.renderBlock(te, activeSprite, world, pos);
        }

        // Render side covers still in the same buffer
        renderSideCovers(te, buffer, dispatcher, mc, world, pos, sky, blk);

        // Draw the entire batch
        tessellator.func_78381_a();

        // Clear turf state
        SlopeRenderHelper.turfType = SlopeRenderHelper.TURF_NONE;
        SlopeRenderHelper.hasTurf = false;
        SlopeRenderHelper.activeCoverSprite = null;
        SlopeRenderHelper.turfTop = null;
        SlopeRenderHelper.turfSide = null;
        SlopeRenderHelper.turfOverlay = null;
        SlopeRenderHelper.turfDirt = null;
        SlopeRenderHelper.grassTop = null;
        SlopeRenderHelper.grassSide = null;
        SlopeRenderHelper.grassOverlay = null;
        SlopeRenderHelper.grassDirt = null;

        mc.field_71460_t.func_175072_h();
        RenderHelper.func_74519_b();
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();

        // Render chisel designs
        renderChiselDesigns(te, x, y, z, sky, blk);
    }

    /**
     * Draws chisel overlays in a second batch. The overlay for a face drawn on the block itself
     * comes from faceSprites; a covered face instead gets the overlay on its side cover box, using
     * the same offset as the cover.
     */
    private void renderChiselDesigns(TEBase te, double x, double y, double z, int sky, int blk) {
        // A whole-block design is used for any face that has no design of its own, as long as it
        // is not empty.
        String globalDesign = te.hasChiselDesign(6)
                ? te.getChiselDesign(6)
                : null;

        String[] sideDesigns = new String[6];
        boolean hasAny = false;
        for (int s = 0; s < 6; s++) {
            if (te.hasChiselDesign(s)) {
                sideDesigns[s] = te.getChiselDesign(s);
                hasAny = true;
            } else if (globalDesign != null && !globalDesign.isEmpty()) {
                sideDesigns[s] = globalDesign;
                hasAny = true;
            }
        }
        // Returns before touching any GL state when no face has a design.
        if (!hasAny) return;

        TextureAtlasSprite[] chiselSprites = new TextureAtlasSprite[6];
        for (int s = 0; s < 6; s++) {
            // Covered faces get no sprite here, so the base pass leaves them bare; their overlay
            // is drawn later on the cover box.
            if (sideDesigns[s] != null && !te.hasAttribute(TEBase.ATTR_COVER[s])) {
                chiselSprites[s] = IconRegistry.getChiselSprite(sideDesigns[s]);
            }
        }

        Minecraft mc = Minecraft.func_71410_x();
        BlockPos pos = te.func_174877_v();
        IBlockAccess world = te.func_145831_w();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        RenderHelper.func_74518_a();
        func_147499_a(TextureMap.field_110575_b);

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179141_d();
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179088_q();
        GlStateManager.func_179136_a(-1.0F, -10.0F);

        if (Minecraft.func_71379_u()) {
            GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        } else {
            GlStateManager.func_179103_j(GL11.GL_FLAT);
        }

        mc.field_71460_t.func_180436_i();

        // SINGLE Tessellator instance
        final Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
        // Unlike the main pass, the chisel buffer is set up before faceSprites is assigned, so the
        // renderers find the per-face sprites already in place.
        buffer.func_178969_c(0, 0, 0);

        SlopeRenderHelper.faceSprites = chiselSprites;

        // Render chisel overlays using per-face sprites
        if (te.func_145838_q() instanceof BlockCarpentersSlope) {
            // All frame and cover sprites are null and the tint is white, so only the per-face
            // chisel sprites are drawn, with no colour applied.
            SlopeModelRenderer.renderSlope(te, buffer, sky, blk, 1F, 1F, 1F, null, null, null, null);
        } else {
            SlopeRenderHelper.buffer = buffer;
            SlopeRenderHelper.skyLight = sky;
            SlopeRenderHelper.blockLight = blk;
            SlopeRenderHelper.baseR = 1.0F;
            SlopeRenderHelper.baseG = 1.0F;
            SlopeRenderHelper.baseB = 1.0F;

            SlopeRenderHelper.startDrawing(GL11.GL_QUADS);

            // Render base block with custom renderer (uses faceSprites)
            CarpentersBlockRenderer.renderBlock(te, null, world, pos);
        }

        // Cleared right after the base pass so that the side cover boxes, and any later render, do
        // not pick up the per-face sprites.
        SlopeRenderHelper.faceSprites = null;

        // Render chisel designs on side covers in the same buffer
        for (int s = 0; s < 6; s++) {
            // The sprite is looked up again here, because chiselSprites was left null for every
            // covered face.
            if (te.hasAttribute(TEBase.ATTR_COVER[s]) && sideDesigns[s] != null) {
                TextureAtlasSprite chiselSprite = IconRegistry.getChiselSprite(sideDesigns[s]);
                if (chiselSprite != null) {
                    double offset = 0.0625;
                    ItemStack sideCover = BlockProperties.getCover(te, s);
                    if (!sideCover.func_190926_b()) {
                        Block sideBlock = BlockProperties.toBlock(sideCover);
                        // Face 1 covered with either of these two blocks uses a box twice as
                        // thick, 0.125 instead of 0.0625, matching the cover box that
                        // renderSideCovers draws there.
                        if (s == 1 && (sideBlock == Blocks.field_150433_aE
                                || sideBlock == Blocks.field_150431_aC)) {
                            offset = 0.125;
                        }
                    }
                    renderSideCoverForBlock(te, s, chiselSprite,
                            te.func_145838_q(), world, pos, offset);
                }
            }
        }

        // renderSideCoverBox leaves the offsets set, so they are zeroed before the draw and before
        // the next tile.
        SlopeRenderHelper.offsetX = 0;
        SlopeRenderHelper.offsetY = 0;
        SlopeRenderHelper.offsetZ = 0;

        tessellator.func_78381_a();

        GlStateManager.func_179113_r();
        mc.field_71460_t.func_175072_h();
        RenderHelper.func_74519_b();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Renders side covers using the provided buffer.
     */
    private void renderSideCovers(TEBase te, BufferBuilder buffer,
                                  BlockRendererDispatcher dispatcher,
                                  Minecraft mc, IBlockAccess world,
                                  BlockPos pos, int sky, int blk) {
        // Returns early when none of faces 0 to 5 has a cover, so the turf reset at the end is
        // skipped as well.
        boolean hasAnySideCover = false;
        for (int s = 0; s < 6; s++) {
            if (te.hasAttribute(TEBase.ATTR_COVER[s])) {
                hasAnySideCover = true;
                break;
            }
        }
        if (!hasAnySideCover) return;

        Block block = te.func_145838_q();

        for (int side = 0; side < 6; side++) {
            if (te.hasAttribute(TEBase.ATTR_COVER[side])) {
                ItemStack sideCover = BlockProperties.getCover(te, side);
                // An empty stack, Blocks.field_150350_a, a BlockCoverable or a null sprite means
                // nothing is drawn for that face and its turf fields are left unchanged.
                if (sideCover.func_190926_b()) continue;

                Block sideBlock = BlockProperties.toBlock(sideCover);
                if (sideBlock == Blocks.field_150350_a
                        || sideBlock instanceof BlockCoverable) continue;

                IBlockState sideState = sideBlock.func_176203_a(
                        sideCover.func_77952_i());

                TextureAtlasSprite sideSprite = dispatcher
                        .func_175023_a()
                        .func_178122_a(sideState);

                if (sideSprite == null) continue;

                // The default box is 0.0625 thick. On face 1, either of these two blocks doubles
                // it to 0.125; for example, a full block then gets a cover box from 0 to 0.125 in
                // the cell above.
                double offset = 0.0625;
                if (side == 1 && (sideBlock == Blocks.field_150433_aE
                        || sideBlock == Blocks.field_150431_aC)) {
                    offset = 0.125;
                }

                float sideR = 1.0F, sideG = 1.0F, sideB = 1.0F;

                // A dye on this face wins over the foliage colour. Unlike the main pass, there is
                // no fallback to the whole-block dye or to other faces.
                if (te.hasAttribute(TEBase.ATTR_DYE[side])) {
                    ItemStack dyeStack = te.getAttribute(TEBase.ATTR_DYE[side]);
                    int rgb = DyeHandler.getColor(dyeStack);
                    sideR = ((rgb >> 16) & 0xFF) / 255.0F;
                    sideG = ((rgb >> 8) & 0xFF) / 255.0F;
                    sideB = (rgb & 0xFF) / 255.0F;
                } else if (sideBlock == Blocks.field_150362_t
                        || sideBlock == Blocks.field_150361_u) {
                    int foliageColor = mc.func_184125_al()
                            .func_186724_a(sideState, world, pos, 0);
                    if (foliageColor != -1) {
                        sideR = ((foliageColor >> 16) & 0xFF) / 255.0F;
                        sideG = ((foliageColor >> 8) & 0xFF) / 255.0F;
                        sideB = (foliageColor & 0xFF) / 255.0F;
                    }
                }

                // Turf is judged per cover stack, so one face can be turf while the others are
                // not. The fields set here are read by the renderBox call below.
                int sideTurfType = SlopeRenderHelper
                        .getTurfTypeFromStack(sideCover);

                // Set turf state for this side cover
                if (sideTurfType != SlopeRenderHelper.TURF_NONE) {
                    SlopeRenderHelper.turfType = sideTurfType;
                    SlopeRenderHelper.hasTurf = true;
                    SlopeRenderHelper.activeCoverSprite = sideSprite;
                    SlopeRenderHelper.turfTop = SlopeRenderHelper.getTurfTopSprite(sideTurfType);
                    SlopeRenderHelper.turfSide = SlopeRenderHelper.getTurfSideSprite(sideTurfType);
                    SlopeRenderHelper.turfOverlay = SlopeRenderHelper.getTurfOverlaySprite(sideTurfType);
                    SlopeRenderHelper.turfDirt = mc.func_147117_R().func_110572_b("minecraft:blocks/dirt");

                    boolean isDyed = te.hasAttribute(TEBase.ATTR_DYE[side]);
                    float[] tints = SlopeRenderHelper.getTurfTint(sideTurfType, world, pos, isDyed);
                    SlopeRenderHelper.turfTintR = tints[0];
                    SlopeRenderHelper.turfTintG = tints[1];
                    SlopeRenderHelper.turfTintB = tints[2];

                    // Mirror turf state into the grass fields
                    SlopeRenderHelper.grassTop = SlopeRenderHelper.turfTop;
                    SlopeRenderHelper.grassSide = SlopeRenderHelper.turfSide;
                    SlopeRenderHelper.grassOverlay = SlopeRenderHelper.turfOverlay;
                    SlopeRenderHelper.grassDirt = SlopeRenderHelper.turfDirt;
                    SlopeRenderHelper.grassTintR = tints[0];
                    SlopeRenderHelper.grassTintG = tints[1];
                    SlopeRenderHelper.grassTintB = tints[2];
                } else {
                    // Faces without turf clear every turf and grass field, so a turf face earlier
                    // in the loop does not spread into this one.
                    SlopeRenderHelper.turfType = SlopeRenderHelper.TURF_NONE;
                    SlopeRenderHelper.hasTurf = false;
                    SlopeRenderHelper.activeCoverSprite = null;
                    SlopeRenderHelper.turfTop = null;
                    SlopeRenderHelper.turfSide = null;
                    SlopeRenderHelper.turfOverlay = null;
                    SlopeRenderHelper.turfDirt = null;
                    SlopeRenderHelper.grassTop = null;
                    SlopeRenderHelper.grassSide = null;
                    SlopeRenderHelper.grassOverlay = null;
                    SlopeRenderHelper.grassDirt = null;
                }

                SlopeRenderHelper.buffer = buffer;
                SlopeRenderHelper.skyLight = sky;
                SlopeRenderHelper.blockLight = blk;
                SlopeRenderHelper.baseR = sideR;
                SlopeRenderHelper.baseG = sideG;
                SlopeRenderHelper.baseB = sideB;

                // startDrawing runs once per face, after the buffer, light and tint fields above
                // are written.
                SlopeRenderHelper.startDrawing(GL11.GL_QUADS);
                renderSideCoverForBlock(te, side, sideSprite,
                        block, world, pos, offset);

                // Zeroes the offset left by renderSideCoverBox, so the next face starts inside
                // this block's cell.
                SlopeRenderHelper.offsetX = 0;
                SlopeRenderHelper.offsetY = 0;
                SlopeRenderHelper.offsetZ = 0;
            }
        }

        // Reset turf state
        SlopeRenderHelper.turfType = SlopeRenderHelper.TURF_NONE;
        SlopeRenderHelper.hasTurf = false;
        SlopeRenderHelper.activeCoverSprite = null;
    }

    /**
     * Picks the source box for the cover according to the block type, turns it into a slab on the
     * given face with getSideCoverRenderBounds, and draws it.
     */
    private void renderSideCoverForBlock(TEBase te, int side,
                                         TextureAtlasSprite sprite, Block block,
                                         IBlockAccess world, BlockPos pos,
                                         double offset) {
        if (block instanceof BlockCarpentersBlock) {
            // Out-of-range data falls back to BOUNDS[0] instead of throwing.
            AxisAlignedBB bb = BlockCarpentersBlock.BOUNDS[0];
            int d = te.getData();
            if (d >= 0
                    && d < BlockCarpentersBlock.BOUNDS.length) {
                bb = BlockCarpentersBlock.BOUNDS[d];
            }

            double[] b = {bb.field_72340_a, bb.field_72338_b,
                    bb.field_72339_c, bb.field_72336_d, bb.field_72337_e,
                    bb.field_72334_f};
            double[] localBounds = new double[6];
            int[] offsetXYZ = new int[3];

            getSideCoverRenderBounds(b, side, offset, localBounds,
                    offsetXYZ);
            renderSideCoverBox(localBounds, offsetXYZ[0], offsetXYZ[1],
                    offsetXYZ[2], sprite);
        } else if (block instanceof BlockCarpentersStairs) {
            // Stairs add up to three boxes. Boxes that come back null are skipped, a box is drawn
            // only when clipSideCoverBounds returns true, and data outside stairsList draws
            // nothing.
            int data = te.getData();
            if (data >= 0
                    && data < Stairs.stairsList.length) {
                Stairs stairs = Stairs.stairsList[data];
                for (int box = 0; box < 3; box++) {
                    float[] fBounds = STAIRS_UTIL.genBounds(box,
                            stairs);
                    if (fBounds != null) {
                        double[] b = {fBounds[0], fBounds[1],
                                fBounds[2], fBounds[3], fBounds[4],
                                fBounds[5]};
                        double[] localBounds = new double[6];
                        int[] offsetXYZ = new int[3];

                        getSideCoverRenderBounds(b, side, offset,
                                localBounds, offsetXYZ);
                        if (STAIRS_UTIL.clipSideCoverBounds(
                                localBounds, stairs.stairsID, box,
                                side)) {
                            renderSideCoverBox(localBounds,
                                    offsetXYZ[0], offsetXYZ[1],
                                    offsetXYZ[2], sprite);
                        }
                    }
                }
            }
        } else if (block instanceof BlockCarpentersSlope) {
            // Slopes get a cover only on faces the block reports as solid, and then over the full
            // unit cube.
            if (block.isSideSolid(world.func_180495_p(pos),
                    world, pos, EnumFacing.func_82600_a(side))) {
                double[] b = {0.0, 0.0, 0.0, 1.0, 1.0, 1.0};
                double[] localBounds = new double[6];
                int[] offsetXYZ = new int[3];

                getSideCoverRenderBounds(b, side, offset, localBounds,
                        offsetXYZ);
                renderSideCoverBox(localBounds, offsetXYZ[0],
                        offsetXYZ[1], offsetXYZ[2], sprite);
            }
        } else {
            IBlockState state = te.func_145831_w()
                    .func_180495_p(pos);
            // A null box is treated as the unit cube from 0 to 1.
            AxisAlignedBB bb = block.func_185496_a(state, world, pos);
            double[] b = {bb != null ? bb.field_72340_a : 0.0,
                    bb != null ? bb.field_72338_b : 0.0,
                    bb != null ? bb.field_72339_c : 0.0,
                    bb != null ? bb.field_72336_d : 1.0,
                    bb != null ? bb.field_72337_e : 1.0,
                    bb != null ? bb.field_72334_f : 1.0};
            double[] localBounds = new double[6];
            int[] offsetXYZ = new int[3];

            getSideCoverRenderBounds(b, side, offset, localBounds,
                    offsetXYZ);
            renderSideCoverBox(localBounds, offsetXYZ[0], offsetXYZ[1],
                    offsetXYZ[2], sprite);
        }
    }

    /**
     * Turns the source box into a slab of the given thickness lying just beyond the face. Faces 0
     * and 1 change Y, 2 and 3 change Z, 4 and 5 change X; even faces are the low side and odd
     * faces the high side. If the box does not reach the cell edge, the slab is stuck onto the
     * box's own face with a zero offset. Otherwise it is placed inside the neighbouring cell, and
     * a cell offset of -1 or +1 is written to outOffset.
     */
    private void getSideCoverRenderBounds(double[] src, int side, double offset,
                                          double[] outBounds, int[] outOffset) {
        double minX = src[0];
        double minY = src[1];
        double minZ = src[2];
        double maxX = src[3];
        double maxY = src[4];
        double maxZ = src[5];

        // Any side outside 0 to 5 matches no case, so the source box is copied out unchanged with
        // a zero offset.
        int dx = 0, dy = 0, dz = 0;

        switch (side) {
            case 0:
                // For example, a box with minY 0.5 gives a slab from 0.4375 to 0.5 in this cell.
                // With minY 0 the slab becomes 0.9375 to 1.0 with dy -1, which puts it at the top
                // of the cell below.
                if (minY > 0.0) {
                    maxY = minY;
                    minY -= offset;
                } else {
                    maxY = 1.0;
                    minY = maxY - offset;
                    dy--;
                }
                break;
            case 1:
                // For example, maxY 0.5 gives 0.5 to 0.5625. A full-height box instead gives 0 to
                // offset with dy +1, at the bottom of the cell above.
                if (maxY < 1.0) {
                    minY = maxY;
                    maxY += offset;
                } else {
                    maxY = offset;
                    minY = 0.0;
                    dy++;
                }
                break;
            case 2:
                if (minZ > 0.0) {
                    maxZ = minZ;
                    minZ -= offset;
                } else {
                    maxZ = 1.0;
                    minZ = maxZ - offset;
                    dz--;
                }
                break;
            case 3:
                if (maxZ < 1.0) {
                    minZ = maxZ;
                    maxZ += offset;
                } else {
                    maxZ = offset;
                    minZ = 0.0;
                    dz++;
                }
                break;
            case 4:
                if (minX > 0.0) {
                    maxX = minX;
                    minX -= offset;
                } else {
                    maxX = 1.0;
                    minX = maxX - offset;
                    dx--;
                }
                break;
            case 5:
                if (maxX < 1.0) {
                    minX = maxX;
                    maxX += offset;
                } else {
                    maxX = offset;
                    minX = 0.0;
                    dx++;
                }
                break;
        }

        // Only the axis of the face is changed; the other two axes keep the source extents, so the
        // slab covers exactly the box's own face area.
        outBounds[0] = minX;
        outBounds[1] = minY;
        outBounds[2] = minZ;
        outBounds[3] = maxX;
        outBounds[4] = maxY;
        outBounds[5] = maxZ;

        outOffset[0] = dx;
        outOffset[1] = dy;
        outOffset[2] = dz;
    }

    /**
     * The cell offset is written to shared static fields and not restored here, so every caller
     * zeroes offsetX, offsetY and offsetZ after its boxes are drawn.
     */
    private void renderSideCoverBox(double[] localBounds,
                                    int dx, int dy, int dz,
                                    TextureAtlasSprite sprite) {
        SlopeRenderHelper.offsetX = dx;
        SlopeRenderHelper.offsetY = dy;
        SlopeRenderHelper.offsetZ = dz;

        SlopeRenderHelper.renderBox(
                localBounds[0], localBounds[1], localBounds[2],
                localBounds[3], localBounds[4], localBounds[5],
                sprite);
    }
}
