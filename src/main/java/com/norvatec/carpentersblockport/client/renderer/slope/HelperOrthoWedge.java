/*
 * Emits the flat triangular faces that slopes leave on the six sides of their bounds, one method
 * per face direction. Each method calls prepareRender with that facing and the sprite, then picks
 * three of the face's four corners by slope ID. Within one method every corner keeps the same UV
 * pair in every case, so a triangle shows the matching part of the full face texture rather than a
 * stretched copy. IDs from different slope families that leave out the same corner share a case:
 * 0, 28 and 40 all keep SOUTHWEST, NORTHWEST and NORTHEAST on the bottom. Java rejects a repeated
 * case label, so each ID picks at most one triangle per face.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Right-triangle halves of the flat faces: the matching renderFaceXxx order with the missing
 * corner dropped. IDs not listed never reach a method.
 */
@SideOnly(Side.CLIENT)
public class HelperOrthoWedge extends SlopeRenderHelper {

    /**
     * Groups by the corner left out of the bottom square: 0/28/40 drop SOUTHEAST, 2/30/42 drop
     * NORTHEAST, 3/31/43 drop SOUTHWEST and 1/29/41 drop NORTHWEST.
     */
    public static void renderFaceYNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        switch (slopeID) {
            case 0:
            case 28:
            case 40:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                break;
            case 2:
            case 30:
            case 42:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 3:
            case 31:
            case 43:
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 1:
            case 29:
            case 41:
                setupVertex(xMin, yMin, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uTL, vTL, SOUTHEAST);
                break;
        }
    }

    /**
     * Same corner rule for the top square, where the interior IDs 32 to 35 and exterior IDs 36 to
     * 39 appear: 0/32/36 drop SOUTHEAST, 2/34/38 NORTHEAST, 3/35/39 SOUTHWEST and 1/33/37
     * NORTHWEST.
     */
    public static void renderFaceYPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        switch (slopeID) {
            case 0:
            case 32:
            case 36:
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 2:
            case 34:
            case 38:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 3:
            case 35:
            case 39:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uBR, vBR, NORTHWEST);
                break;
            case 1:
            case 33:
            case 37:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
        }
    }

    /**
     * North wall, UVs in the wall view: x at xMax takes the left pair, xMin the right, with T or B
     * by height. Groups drop (xMax, yMax) for 7, 18, 24, 34, 40, 64; (xMax, yMin) for 11, 14, 20,
     * 30, 36; (xMin, yMax) for 6, 17, 27, 33, 43, 63; and (xMin, yMin) for 10, 13, 23, 29, 39. The
     * corner constant carries only x/z, so top and bottom vertices on one edge pass the same one.
     */
    public static void renderFaceZNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        switch (slopeID) {
            case 7:
            case 18:
            case 24:
            case 34:
            case 40:
            case 64:
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
            case 11:
            case 14:
            case 20:
            case 30:
            case 36:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
            case 6:
            case 17:
            case 27:
            case 33:
            case 43:
            case 63:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                break;
            case 10:
            case 13:
            case 23:
            case 29:
            case 39:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
        }
    }

    /**
     * South wall, with xMin on the left of the UV and xMax on the right. Groups drop (xMax, yMax)
     * for 7, 16, 26, 32, 42, 64; (xMax, yMin) for 11, 12, 22, 28, 38; (xMin, yMax) for 6, 19, 25,
     * 35, 41, 63; and (xMin, yMin) for 10, 15, 21, 31, 37.
     */
    public static void renderFaceZPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        switch (slopeID) {
            case 7:
            case 16:
            case 26:
            case 32:
            case 42:
            case 64:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                break;
            case 11:
            case 12:
            case 22:
            case 28:
            case 38:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            case 6:
            case 19:
            case 25:
            case 35:
            case 41:
            case 63:
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            case 10:
            case 15:
            case 21:
            case 31:
            case 37:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
        }
    }

    /**
     * West wall, with zMin on the left of the UV and zMax on the right. Groups drop (zMax, yMax)
     * for 5, 19, 24, 35, 40, 62; (zMax, yMin) for 9, 15, 20, 31, 36; (zMin, yMax) for 4, 17, 26,
     * 33, 42, 61; and (zMin, yMin) for 8, 13, 22, 29, 38.
     */
    public static void renderFaceXNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        switch (slopeID) {
            case 5:
            case 19:
            case 24:
            case 35:
            case 40:
            case 62:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                break;
            case 9:
            case 15:
            case 20:
            case 31:
            case 36:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 4:
            case 17:
            case 26:
            case 33:
            case 42:
            case 61:
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 8:
            case 13:
            case 22:
            case 29:
            case 38:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
        }
    }

    /**
     * East wall, with zMax on the left of the UV and zMin on the right. Groups drop (zMax, yMax)
     * for 5, 16, 27, 32, 43, 62; (zMax, yMin) for 9, 12, 23, 28, 39; (zMin, yMax) for 4, 18, 25,
     * 34, 41, 61; and (zMin, yMin) for 8, 14, 21, 30, 37.
     */
    public static void renderFaceXPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        switch (slopeID) {
            case 5:
            case 16:
            case 27:
            case 32:
            case 43:
            case 62:
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
            case 9:
            case 12:
            case 23:
            case 28:
            case 39:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
            case 4:
            case 18:
            case 25:
            case 34:
            case 41:
            case 61:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                break;
            case 8:
            case 14:
            case 21:
            case 30:
            case 37:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
        }
    }
}
