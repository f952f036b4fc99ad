/*
 * Emits the sloped triangles of interior and exterior oblique slopes chosen by slope ID, each
 * method calling prepareRender with UP or DOWN and the sprite before passing three corners to
 * setupVertex. A corner's UV depends only on its x/z position, never on its height: NORTHWEST
 * takes the BR pair, NORTHEAST BL, SOUTHWEST TR and SOUTHEAST TL. An exterior face needs both its
 * Left and Right method called with the same ID and bounds, since each supplies one half. An ID
 * outside a method's cases emits no vertex, though prepareRender has already run.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sloped triangles of the oblique slopes, with UVs from the top (or bottom) projection. An exterior
 * oblique face is split at its base midpoint into a left and a right half.
 */
@SideOnly(Side.CLIENT)
public class HelperOblique extends SlopeRenderHelper {

    /**
     * Cases 32 to 35 each put one corner at yMin and keep the two corners on the other diagonal at
     * yMax, so the triangle spans the block diagonally: 32 lowers SOUTHEAST, 33 NORTHWEST, 34
     * NORTHEAST and 35 SOUTHWEST.
     */
    public static void renderIntObliqueYPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        switch (slopeID) {
            case 32:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                break;
            case 33:
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 34:
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                break;
            case 35:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                break;
        }
    }

    /**
     * Under DOWN the roles flip: one corner is raised to yMax while the diagonal pair stays at
     * yMin, and 28 to 31 single out the same corners as 32 to 35 (28 raises SOUTHEAST, 29
     * NORTHWEST, 30 NORTHEAST, 31 SOUTHWEST).
     */
    public static void renderIntObliqueYNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        switch (slopeID) {
            case 28:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 29:
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                break;
            case 30:
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 31:
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                break;
        }
    }

    /**
     * Draws one half of an exterior face from the raised corner, the low corner listed second, and
     * the base centre at (xMid, yMin, zMid); for case 40 that is NORTHWEST at yMax, SOUTHWEST at
     * yMin and the centre.
     */
    public static void renderExtObliqueYPosLeft(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        // The centre must be computed the same way in both halves so their shared vertex matches;
        // with xMin 0 and xMax 1 it sits at 0.5.
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        // TL and BR are opposite corners of the sprite region, so their mean is its middle: with
        // uTL 0.25 and uBR 0.5, uC is 0.375.
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 40:
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                break;
            case 41:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                break;
            case 42:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                break;
            case 43:
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                break;
        }
    }

    /**
     * Takes the same raised corner and centre plus the other low corner, NORTHEAST for case 40.
     * The centre comes second here and third in the left half, so both halves keep the rotation of
     * the undivided triangle NORTHWEST, SOUTHWEST, NORTHEAST.
     */
    public static void renderExtObliqueYPosRight(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 40:
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                break;
            case 41:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 42:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                break;
            case 43:
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMid, yMin, zMid, uC, vC, BOTTOM_CENTER);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                break;
        }
    }

    /**
     * Exterior faces under DOWN: the lowered corner is at yMin and the centre moves to yMax; for
     * case 36 this half runs NORTHWEST low, centre, SOUTHWEST high.
     */
    public static void renderExtObliqueYNegLeft(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 36:
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 37:
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                break;
            case 38:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 39:
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                break;
        }
    }

    /**
     * Adds the other raised corner (NORTHEAST for case 36) with the centre last, again keeping the
     * rotation of the undivided triangle NORTHWEST, NORTHEAST, SOUTHWEST.
     */
    public static void renderExtObliqueYNegRight(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 36:
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                break;
            case 37:
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                break;
            case 38:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                break;
            case 39:
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMid, yMax, zMid, uC, vC, TOP_CENTER);
                break;
        }
    }
}
