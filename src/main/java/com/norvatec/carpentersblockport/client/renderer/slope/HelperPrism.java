/*
 * Emits the sloped faces of prism roofs, each method drawing one fixed triangle or quad in the
 * bounds already set, after prepareRender with a side facing and the sprite. Every method then
 * writes currentLightness itself: 0.75 when the facing is WEST or EAST and 0.85 when it is NORTH
 * or SOUTH. The point slopes rise from one bottom corner to the opposite top edge. The half slopes
 * rise from a bottom edge to the middle of the far top edge, or fall from a top edge to a bottom
 * middle. The wedges join a whole bottom edge to the opposite top edge.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Prism roof pieces inside the bounds the caller sets: point triangles in quarter boxes, slope
 * triangles in half boxes (apex at the block centre) and the full wedge quads of the prism wedges.
 */
@SideOnly(Side.CLIENT)
public class HelperPrism extends SlopeRenderHelper {

    /**
     * The bottom corner is NORTHWEST and the top edge is the whole xMax side, so the face climbs
     * eastward; UVs follow the west wall view, NORTHWEST taking the bottom-left pair.
     */
    public static void renderNorthPointSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        // Assigned after prepareRender, so these vertices see this value whatever prepareRender
        // leaves in the shared field.
        currentLightness = 0.75F;
        setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
        setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
        setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
    }

    /**
     * East-facing counterpart: bottom corner NORTHEAST, top edge along xMin.
     */
    public static void renderNorthPointSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
        setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
        setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
    }

    /**
     * Same climb toward xMax as the north version, but from the SOUTHWEST bottom corner.
     */
    public static void renderSouthPointSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
        setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
        setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
    }

    public static void renderSouthPointSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
        setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
        setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
    }

    /**
     * North-facing point: bottom corner NORTHWEST, top edge along zMax.
     */
    public static void renderWestPointSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
        setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
        setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
    }

    public static void renderWestPointSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
        setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
        setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
    }

    public static void renderEastPointSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
        setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
        setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
    }

    /**
     * Bottom corner SOUTHEAST, top edge along zMin.
     */
    public static void renderEastPointSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
        setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
        setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
    }

    /**
     * Apex at the middle of the top edge on zMax, base along zMin at yMin. With xMin 0 and xMax
     * 0.5 the apex is at x 0.25. Its UV is the middle of the top row, with v taken from the TL
     * pair alone.
     */
    public static void renderSlopeYPosZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMid, yMax, zMax, uTM, vTM, TOP_CENTER);
        setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
        setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
    }

    public static void renderSlopeYPosZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMid, yMax, zMin, uTM, vTM, TOP_CENTER);
        setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
        setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
    }

    /**
     * The X versions put the apex at zMid on the far x side: here (xMax, yMax, zMid) above a base
     * on xMin.
     */
    public static void renderSlopeYPosXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMax, yMax, zMid, uTM, vTM, TOP_CENTER);
        setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
        setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
    }

    public static void renderSlopeYPosXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMin, yMax, zMid, uTM, vTM, TOP_CENTER);
        setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
        setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
    }

    /**
     * Inverted form: base edge at yMax along zMin and apex at (xMid, yMin, zMax), whose UV is the
     * middle of the bottom row.
     */
    public static void renderSlopeYNegZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMid, yMin, zMax, uBM, vBM, BOTTOM_CENTER);
        setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
        setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
    }

    public static void renderSlopeYNegZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMid, yMin, zMin, uBM, vBM, BOTTOM_CENTER);
        setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
        setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
    }

    public static void renderSlopeYNegXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMax, yMin, zMid, uBM, vBM, BOTTOM_CENTER);
        setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
        setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
    }

    public static void renderSlopeYNegXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMin, yMin, zMid, uBM, vBM, BOTTOM_CENTER);
        setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
        setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
    }

    /**
     * Four vertices span the full rectangle from the bottom edge on zMin up to the top edge on
     * zMax, using the north wall's UV layout.
     */
    public static void renderWedgeSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
        setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
        setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
        setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
    }

    public static void renderWedgeSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
        setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
        setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
        setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
    }

    /**
     * Bottom edge on xMin, top edge on xMax.
     */
    public static void renderWedgeSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
        setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
        setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
        setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
    }

    public static void renderWedgeSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
        setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
        setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
        setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
    }
}
