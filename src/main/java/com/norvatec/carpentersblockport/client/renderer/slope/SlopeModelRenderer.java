/*
 * Draws a slope block's geometry for the client into a BufferBuilder. The public overloads fill in
 * the turf type and dye flag and then call one core renderSlopeDirect. That method stores the
 * buffer, light, colour and face sprites in inherited static fields. It picks a sprite for the
 * sloped surface and sends the drawing to a helper chosen by the slope's primary type. It then
 * draws each flat side the slope reports. With turf, the base colour and the floatingIcon flag are
 * changed before each pass, and the colour is set back to the caller's value at the end.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Renders slope geometry directly into a BufferBuilder, including turf (grass) sprites and tinting.
 */
@SideOnly(Side.CLIENT)
public class SlopeModelRenderer extends SlopeRenderHelper {

    /**
     * Entry point for rendering the slope of a tile entity.
     * Uses the current static face sprites; turf type falls back to the tile entity when unset.
     */
    public static void renderSlope(TEBase te, BufferBuilder buf, int sky, int blk,
            float r, float g, float b, TextureAtlasSprite defaultFrame, TextureAtlasSprite coverSprite,
            TextureAtlasSprite oblPos, TextureAtlasSprite oblNeg) {
        // Use the static turf type unless unset, then read it from the tile entity; dye is read from the tile entity
        int turf = turfType;
        // A turf type already set on the inherited static wins. The tile entity is read only when
        // that static is TURF_NONE and a tile entity exists, so a null tile entity leaves the type
        // unset.
        if (turf == TURF_NONE && te != null) turf = getTurfType(te);
        // The dye flag is false whenever te is null. Otherwise it depends only on whether the tile
        // entity has the attribute at index 6 of ATTR_DYE.
        boolean isDyed = te != null && te.hasAttribute(TEBase.ATTR_DYE[6]);
        // The slope comes from the tile entity and may be null, in which case the core method
        // returns before drawing. The inherited faceSprites array is passed back in unchanged.
        renderSlopeDirect(Slope.getSlope(te), buf, sky, blk, r, g, b,
                defaultFrame, coverSprite, oblPos, oblNeg, faceSprites, turf, isDyed);
    }

    /**
     * Direct variant: renders a Slope directly without requiring a TEBase, without turf.
     */
    public static void renderSlopeDirect(Slope slope, BufferBuilder buf, int sky, int blk,
            float r, float g, float b, TextureAtlasSprite defaultFrame, TextureAtlasSprite coverSprite,
            TextureAtlasSprite oblPos, TextureAtlasSprite oblNeg, TextureAtlasSprite[] customFaceSprites) {
        // Passes an explicit turf type of 0 and no dye. The static turf type and the tile entity
        // are not consulted on this path.
        renderSlopeDirect(slope, buf, sky, blk, r, g, b, defaultFrame, coverSprite,
                oblPos, oblNeg, customFaceSprites, 0, false);
    }

    /**
     * Direct variant with grass and dye flags; grass forces turf type 1.
     */
    public static void renderSlopeDirect(Slope slope, BufferBuilder buf, int sky, int blk,
            float r, float g, float b, TextureAtlasSprite defaultFrame, TextureAtlasSprite coverSprite,
            TextureAtlasSprite oblPos, TextureAtlasSprite oblNeg, TextureAtlasSprite[] customFaceSprites,
            boolean isGrass, boolean isDyed) {
        // With isGrass false this falls back to the inherited static turf type, so a turf type
        // left in that static still applies here.
        int turf = isGrass ? TURF_GRASS : SlopeRenderHelper.turfType;
        renderSlopeDirect(slope, buf, sky, blk, r, g, b, defaultFrame, coverSprite,
                oblPos, oblNeg, customFaceSprites, turf, isDyed);
    }

    /**
     * Core method: renders slope geometry with explicit turfType/isDyed.
     */
    public static void renderSlopeDirect(Slope slope, BufferBuilder buf, int sky, int blk,
            float r, float g, float b, TextureAtlasSprite defaultFrame, TextureAtlasSprite coverSprite,
            TextureAtlasSprite oblPos, TextureAtlasSprite oblNeg, TextureAtlasSprite[] customFaceSprites,
            int turfType, boolean isDyed) {
        // Returns before any shared state is touched, so a null slope leaves the buffer and colour
        // statics as the previous call left them.
        if (slope == null) return;

        // These inherited statics carry this call's buffer, light, base colour and face sprites.
        // They are assigned before any drawing below, and baseR/G/B are rewritten per face later
        // in this method.
        buffer = buf;
        skyLight = sky;
        blockLight = blk;
        baseR = r;
        baseG = g;
        baseB = b;
        SlopeRenderHelper.faceSprites = customFaceSprites;

        // Determine if a cover sprite is present
        boolean isCovered = coverSprite != null;

        // Turf sprites: pre-resolved statics first, otherwise looked up by turf type
        Minecraft mc = Minecraft.func_71410_x();

        // Turf sprites (applied as override when turfType != TURF_NONE)
        TextureAtlasSprite turfTop = null, turfSide = null, turfOverlay = null, turfDirt = null;
        // Neutral tint values. They are replaced only when a turf type is set and are read only on
        // turf paths.
        float tintR = 1.0F, tintG = 1.0F, tintB = 1.0F;
        boolean hasTurf = turfType != TURF_NONE;
        // Each of the four turf sprites is resolved on its own. A preset static sprite is used
        // when non-null, otherwise it is looked up from the turf type, so a mix of preset and
        // looked-up sprites is possible.
        if (hasTurf) {
            turfTop = SlopeRenderHelper.turfTop != null
                    ? SlopeRenderHelper.turfTop
                    : SlopeRenderHelper.getTurfTopSprite(turfType);
            turfSide = SlopeRenderHelper.turfSide != null
                    ? SlopeRenderHelper.turfSide
                    : SlopeRenderHelper.getTurfSideSprite(turfType);
            turfOverlay = SlopeRenderHelper.turfOverlay != null
                    ? SlopeRenderHelper.turfOverlay
                    : SlopeRenderHelper.getTurfOverlaySprite(turfType);
            // When no dirt sprite is preset, the sprite is fetched by the dirt texture name from
            // the client instance.
            turfDirt = SlopeRenderHelper.turfDirt != null
                    ? SlopeRenderHelper.turfDirt
                    : mc.func_147117_R().func_110572_b("minecraft:blocks/dirt");
            // The tint depends on the turf type, the inherited world and pos statics, and the dye
            // flag. Elements 0, 1 and 2 are used as red, green and blue.
            float[] tint = getTurfTint(turfType, world, pos, isDyed);
            tintR = tint[0]; tintG = tint[1]; tintB = tint[2];
        }

        // Sloped face: turf top (tinted) when positive, untinted dirt otherwise
        TextureAtlasSprite slopeSprite;
        // Order of precedence for the sloped surface is turf, then a cover sprite, then the
        // oblique sprites for the two oblique types, then the default frame.
        if (hasTurf) {
            if (slope.isPositive) {
                slopeSprite = turfTop;
                // Tint multiplies the caller colour, e.g. r 0.8 times tintR 0.5 gives baseR 0.4.
                baseR = r * tintR; baseG = g * tintG; baseB = b * tintB;
            } else {
                // A non-positive turf slope shows dirt in plain white, which drops the caller's
                // colour for this surface.
                slopeSprite = turfDirt;
                baseR = 1.0F; baseG = 1.0F; baseB = 1.0F;
            }
        } else if (isCovered) {
            slopeSprite = coverSprite;
        } else if (slope.type == Slope.Type.OBLIQUE_EXT || slope.type == Slope.Type.OBLIQUE_INT) {
            // Oblique slopes pick oblPos or oblNeg from isPositive. Every other shape without turf
            // or cover uses the frame.
            slopeSprite = slope.isPositive ? oblPos : oblNeg;
        } else {
            slopeSprite = defaultFrame;
        }
        // Full-cube bounds before the slope geometry. Later branches narrow the bounds and set
        // them back themselves.
        setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

        // A type not listed here draws no sloped surface, but the flat sides below are still
        // drawn.
        switch (slope.getPrimaryType()) {
        case WEDGE_SIDE:
            // Plain wedges are drawn as quads, while corner and oblique shapes below use
            // triangles.
            startDrawing(GL11.GL_QUADS);
            // This case checks only NORTH; any other facing set draws the south-side variant.
            if (slope.facings.contains(EnumFacing.NORTH))
                HelperOblWedge.renderSlopeZNeg(slope.slopeID, slopeSprite);
            else
                HelperOblWedge.renderSlopeZPos(slope.slopeID, slopeSprite);
            break;
        case WEDGE:
            startDrawing(GL11.GL_QUADS);
            // Facings are tested in the order north, south, west. A slope with none of these is
            // drawn as the east-facing wedge.
            if (slope.facings.contains(EnumFacing.NORTH))
                HelperOblWedge.renderSlopeZNeg(slope.slopeID, slopeSprite);
            else if (slope.facings.contains(EnumFacing.SOUTH))
                HelperOblWedge.renderSlopeZPos(slope.slopeID, slopeSprite);
            else if (slope.facings.contains(EnumFacing.WEST))
                HelperOblWedge.renderSlopeXNeg(slope.slopeID, slopeSprite);
            else
                HelperOblWedge.renderSlopeXPos(slope.slopeID, slopeSprite);
            break;
        case WEDGE_INT:
        case WEDGE_EXT:
            startDrawing(GL11.GL_TRIANGLES);
            // A corner draws two sloped pieces, one chosen on the X axis by WEST and one on the Z
            // axis by NORTH, both with the same sprite.
            if (slope.facings.contains(EnumFacing.WEST))
                HelperCorner.renderSlopeXNeg(slope.slopeID, slopeSprite);
            else
                HelperCorner.renderSlopeXPos(slope.slopeID, slopeSprite);
            if (slope.facings.contains(EnumFacing.NORTH))
                HelperCorner.renderSlopeZNeg(slope.slopeID, slopeSprite);
            else
                HelperCorner.renderSlopeZPos(slope.slopeID, slopeSprite);
            break;
        case OBLIQUE_INT:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            if (slope.isPositive)
                HelperOblique.renderIntObliqueYPos(slope.slopeID, slopeSprite);
            else
                HelperOblique.renderIntObliqueYNeg(slope.slopeID, slopeSprite);
            break;
        case OBLIQUE_EXT:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            if (slope.isPositive) {
                // An exterior oblique is drawn as a left and a right piece, both in the same
                // triangle mode.
                HelperOblique.renderExtObliqueYPosLeft(slope.slopeID, slopeSprite);
                HelperOblique.renderExtObliqueYPosRight(slope.slopeID, slopeSprite);
            } else {
                HelperOblique.renderExtObliqueYNegLeft(slope.slopeID, slopeSprite);
                HelperOblique.renderExtObliqueYNegRight(slope.slopeID, slopeSprite);
            }
            break;
        case PRISM:
            // The prism helpers pick their own draw modes and bounds.
            renderPrismSlope(slope, slopeSprite);
            break;
        case PRISM_WEDGE:
            renderPrismWedgeSlope(slope, slopeSprite);
            break;
        default:
            break;
        }

        // Flat sides use the cover sprite when present, otherwise the frame
        TextureAtlasSprite flatSprite = isCovered ? coverSprite : defaultFrame;

        // DOWN: untinted dirt for turf
        if (slope.hasSide(EnumFacing.DOWN)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            // With turf, the bottom is plain white dirt. flatSprite keeps this value for later
            // faces, but UP reassigns it, and the turf side branches do not use it.
            if (hasTurf) { baseR = 1.0F; baseG = 1.0F; baseB = 1.0F; flatSprite = turfDirt; } // dirt side
            // A side whose face shape is WEDGE is drawn as triangles through the ortho wedge
            // helper; any other shape is a full quad.
            if (slope.getFace(EnumFacing.DOWN) == Slope.Face.WEDGE) {
                startDrawing(GL11.GL_TRIANGLES);
                HelperOrthoWedge.renderFaceYNeg(slope.slopeID, flatSprite);
            } else {
                startDrawing(GL11.GL_QUADS);
                renderFaceYNeg(flatSprite);
            }
        }

        // UP: tinted turf top for turf
        if (slope.hasSide(EnumFacing.UP)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            // The top uses the tinted turf colour, e.g. g 1.0 times tintG 0.7 gives baseG 0.7.
            if (hasTurf) { baseR = r * tintR; baseG = g * tintG; baseB = b * tintB; flatSprite = turfTop; }
            if (slope.getFace(EnumFacing.UP) == Slope.Face.WEDGE) {
                startDrawing(GL11.GL_TRIANGLES);
                HelperOrthoWedge.renderFaceYPos(slope.slopeID, flatSprite);
            } else {
                startDrawing(GL11.GL_QUADS);
                renderFaceYPos(flatSprite);
            }
        }

        // Turf: untinted side sprite, then a tinted overlay pass when an overlay is available
        if (slope.hasSide(EnumFacing.NORTH)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            // Turf sides take two passes. The first draws the side sprite in white with
            // floatingIcon off. The second draws the overlay in the tinted colour with
            // floatingIcon on.
            if (hasTurf) {
                baseR = 1.0F; baseG = 1.0F; baseB = 1.0F;
                SlopeRenderHelper.floatingIcon = false;
                renderSideNorth(slope, turfSide);
                // With no overlay sprite only the untinted side pass is drawn.
                if (turfOverlay != null) {
                    baseR = r * tintR; baseG = g * tintG; baseB = b * tintB;
                    SlopeRenderHelper.floatingIcon = true;
                    renderSideNorth(slope, turfOverlay);
                    // floatingIcon is cleared after the overlay so that later faces and later
                    // calls do not inherit it.
                    SlopeRenderHelper.floatingIcon = false;
                }
            } else {
                // Without turf, the side uses the cover sprite if one was given, otherwise the
                // frame.
                renderSideNorth(slope, flatSprite);
            }
        }
        if (slope.hasSide(EnumFacing.SOUTH)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            if (hasTurf) {
                baseR = 1.0F; baseG = 1.0F; baseB = 1.0F;
                SlopeRenderHelper.floatingIcon = false;
                renderSideSouth(slope, turfSide);
                if (turfOverlay != null) {
                    baseR = r * tintR; baseG = g * tintG; baseB = b * tintB;
                    SlopeRenderHelper.floatingIcon = true;
                    renderSideSouth(slope, turfOverlay);
                    SlopeRenderHelper.floatingIcon = false;
                }
            } else {
                renderSideSouth(slope, flatSprite);
            }
        }
        if (slope.hasSide(EnumFacing.WEST)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            if (hasTurf) {
                baseR = 1.0F; baseG = 1.0F; baseB = 1.0F;
                SlopeRenderHelper.floatingIcon = false;
                renderSideWest(slope, turfSide);
                if (turfOverlay != null) {
                    baseR = r * tintR; baseG = g * tintG; baseB = b * tintB;
                    SlopeRenderHelper.floatingIcon = true;
                    renderSideWest(slope, turfOverlay);
                    SlopeRenderHelper.floatingIcon = false;
                }
            } else {
                renderSideWest(slope, flatSprite);
            }
        }
        if (slope.hasSide(EnumFacing.EAST)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            if (hasTurf) {
                baseR = 1.0F; baseG = 1.0F; baseB = 1.0F;
                SlopeRenderHelper.floatingIcon = false;
                renderSideEast(slope, turfSide);
                if (turfOverlay != null) {
                    baseR = r * tintR; baseG = g * tintG; baseB = b * tintB;
                    SlopeRenderHelper.floatingIcon = true;
                    renderSideEast(slope, turfOverlay);
                    SlopeRenderHelper.floatingIcon = false;
                }
            } else {
                renderSideEast(slope, flatSprite);
            }
        }

        // Reset for next block
        baseR = r; baseG = g; baseB = b;
        // Quad mode is selected as the last draw mode, whatever shape was drawn before.
        startDrawing(GL11.GL_QUADS);
    }

    /**
     * Picks the drawing by the north face's shape: a wedge is triangles through the ortho wedge
     * helper, a triangle is two half pieces, and anything else is a full quad.
     */
    private static void renderSideNorth(Slope slope, TextureAtlasSprite sprite) {
        if (slope.getFace(EnumFacing.NORTH) == Slope.Face.WEDGE) {
            startDrawing(GL11.GL_TRIANGLES);
            HelperOrthoWedge.renderFaceZNeg(slope.slopeID, sprite);
        } else if (slope.getFace(EnumFacing.NORTH) == Slope.Face.TRIANGLE) {
            startDrawing(GL11.GL_TRIANGLES);
            // Triangle faces are split into two half-width pieces in the lower half, e.g. x 0.5 to
            // 1 and then x 0 to 0.5, with y 0 to 0.5.
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
            HelperTriangle.renderFaceZNegXPos(sprite);
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 1.0F);
            HelperTriangle.renderFaceZNegXNeg(sprite);
            // Full-cube bounds are set back so the next face does not start from a half-size box.
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            startDrawing(GL11.GL_QUADS);
            renderFaceZNeg(sprite);
        }
    }

    /**
     * Mirrors the north side for the south face. The west half is drawn before the east half here.
     */
    private static void renderSideSouth(Slope slope, TextureAtlasSprite sprite) {
        if (slope.getFace(EnumFacing.SOUTH) == Slope.Face.WEDGE) {
            startDrawing(GL11.GL_TRIANGLES);
            HelperOrthoWedge.renderFaceZPos(slope.slopeID, sprite);
        } else if (slope.getFace(EnumFacing.SOUTH) == Slope.Face.TRIANGLE) {
            startDrawing(GL11.GL_TRIANGLES);
            // Same half-width, lower-half split as the north side, with x 0 to 0.5 drawn first.
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 1.0F);
            HelperTriangle.renderFaceZPosXNeg(sprite);
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
            HelperTriangle.renderFaceZPosXPos(sprite);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            startDrawing(GL11.GL_QUADS);
            renderFaceZPos(sprite);
        }
    }

    /**
     * Same three cases for the west face. The triangle halves split along Z instead of X.
     */
    private static void renderSideWest(Slope slope, TextureAtlasSprite sprite) {
        if (slope.getFace(EnumFacing.WEST) == Slope.Face.WEDGE) {
            startDrawing(GL11.GL_TRIANGLES);
            HelperOrthoWedge.renderFaceXNeg(slope.slopeID, sprite);
        } else if (slope.getFace(EnumFacing.WEST) == Slope.Face.TRIANGLE) {
            startDrawing(GL11.GL_TRIANGLES);
            // The split is z 0 to 0.5 then z 0.5 to 1, each with y 0 to 0.5 and full X width.
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperTriangle.renderFaceXNegZNeg(sprite);
            setRenderBounds(0.0F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperTriangle.renderFaceXNegZPos(sprite);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            startDrawing(GL11.GL_QUADS);
            renderFaceXNeg(sprite);
        }
    }

    /**
     * Same three cases for the east face. The triangle halves are drawn from z 0.5 to 1 first,
     * then z 0 to 0.5.
     */
    private static void renderSideEast(Slope slope, TextureAtlasSprite sprite) {
        if (slope.getFace(EnumFacing.EAST) == Slope.Face.WEDGE) {
            startDrawing(GL11.GL_TRIANGLES);
            HelperOrthoWedge.renderFaceXPos(slope.slopeID, sprite);
        } else if (slope.getFace(EnumFacing.EAST) == Slope.Face.TRIANGLE) {
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperTriangle.renderFaceXPosZPos(sprite);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperTriangle.renderFaceXPosZNeg(sprite);
            // Full-cube bounds are set back before returning.
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            startDrawing(GL11.GL_QUADS);
            renderFaceXPos(sprite);
        }
    }

    /**
     * Draws the four sloped quarters of a prism, one per compass side, all as triangles. A side
     * listed in facings gets two pointed pieces in quarter boxes. Otherwise it gets a plain half
     * slope, in the lower half when positive and the upper half when not.
     */
    private static void renderPrismSlope(Slope slope, TextureAtlasSprite icon) {
        startDrawing(GL11.GL_TRIANGLES);

        if (slope.facings.contains(EnumFacing.NORTH)) {
            // A pointed side splits its half of the block at x or z 0.5, e.g. north uses x 0 to
            // 0.5 and then x 0.5 to 1, both with z 0 to 0.5.
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F);
            HelperPrism.renderNorthPointSlopeXNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperPrism.renderNorthPointSlopeXPos(icon);
        } else if (slope.isPositive) {
            // Positive slopes sit in the lower half, y 0 to 0.5. The negative branch moves the
            // same footprint to y 0.5 to 1.
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperPrism.renderSlopeYPosZNeg(icon);
        } else {
            setRenderBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 0.5F);
            HelperPrism.renderSlopeYNegZNeg(icon);
        }

        // The south side uses z 0.5 to 1 with the same choice between a point and a half slope.
        if (slope.facings.contains(EnumFacing.SOUTH)) {
            setRenderBounds(0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 1.0F);
            HelperPrism.renderSouthPointSlopeXNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderSouthPointSlopeXPos(icon);
        } else if (slope.isPositive) {
            setRenderBounds(0.0F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderSlopeYPosZPos(icon);
        } else {
            setRenderBounds(0.0F, 0.5F, 0.5F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderSlopeYNegZPos(icon);
        }

        // The west side splits along Z within x 0 to 0.5.
        if (slope.facings.contains(EnumFacing.WEST)) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F);
            HelperPrism.renderWestPointSlopeZNeg(icon);
            setRenderBounds(0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 1.0F);
            HelperPrism.renderWestPointSlopeZPos(icon);
        } else if (slope.isPositive) {
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 1.0F);
            HelperPrism.renderSlopeYPosXNeg(icon);
        } else {
            setRenderBounds(0.0F, 0.5F, 0.0F, 0.5F, 1.0F, 1.0F);
            HelperPrism.renderSlopeYNegXNeg(icon);
        }

        // The east side splits along Z within x 0.5 to 1.
        if (slope.facings.contains(EnumFacing.EAST)) {
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperPrism.renderEastPointSlopeZNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderEastPointSlopeZPos(icon);
        } else if (slope.isPositive) {
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderSlopeYPosXPos(icon);
        } else {
            setRenderBounds(0.5F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderSlopeYNegXPos(icon);
        }
    }

    /**
     * Handled only for slope IDs 61 to 64; any other ID draws nothing here. Each case draws the
     * two pointed pieces on one side as triangles and then a full-cube wedge on the same axis as
     * quads.
     */
    private static void renderPrismWedgeSlope(Slope slope, TextureAtlasSprite icon) {
        switch (slope.slopeID) {
        case 61:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F);
            HelperPrism.renderNorthPointSlopeXNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperPrism.renderNorthPointSlopeXPos(icon);
            // The draw mode switches to quads and the bounds go back to the full cube before the
            // wedge part, because the pointed pieces left quarter-size bounds.
            startDrawing(GL11.GL_QUADS);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderWedgeSlopeZNeg(icon);
            break;
        case 62:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 1.0F);
            HelperPrism.renderSouthPointSlopeXNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderSouthPointSlopeXPos(icon);
            // Same as the previous case on the south side: pointed pieces in z 0.5 to 1, then the
            // Z-positive wedge.
            startDrawing(GL11.GL_QUADS);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderWedgeSlopeZPos(icon);
            break;
        case 63:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.0F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F);
            HelperPrism.renderWestPointSlopeZNeg(icon);
            setRenderBounds(0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 1.0F);
            HelperPrism.renderWestPointSlopeZPos(icon);
            // West variant: pointed pieces split along Z within x 0 to 0.5, then the X-negative
            // wedge.
            startDrawing(GL11.GL_QUADS);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderWedgeSlopeXNeg(icon);
            break;
        case 64:
            startDrawing(GL11.GL_TRIANGLES);
            setRenderBounds(0.5F, 0.0F, 0.0F, 1.0F, 0.5F, 0.5F);
            HelperPrism.renderEastPointSlopeZNeg(icon);
            setRenderBounds(0.5F, 0.0F, 0.5F, 1.0F, 0.5F, 1.0F);
            HelperPrism.renderEastPointSlopeZPos(icon);
            // East variant: pointed pieces within x 0.5 to 1, then the X-positive wedge.
            startDrawing(GL11.GL_QUADS);
            setRenderBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            HelperPrism.renderWedgeSlopeXPos(icon);
            break;
        }
    }
}
