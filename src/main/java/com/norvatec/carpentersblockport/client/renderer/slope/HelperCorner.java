/*
 * Adds the triangular side faces of corner slope shapes, with one method per facing. Each method
 * calls prepareRender for its direction and sets currentLightness: 0.85 for north and south, 0.75
 * for west and east. It then switches on slopeID and makes three setupVertex calls, each taking a
 * corner from the static bounds xMin..zMax, a matching u/v pair and a direction tag. The two Z
 * methods between them cover every ID from 12 to 27 exactly once, and so do the two X methods; any
 * other ID adds no vertices.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Every case emits a single triangle, so a corner slope's sides are built from one triangle per
 * facing under which its ID is listed.
 */
@SideOnly(Side.CLIENT)
public class HelperCorner extends SlopeRenderHelper {

    /**
     * The last setupVertex argument depends only on the x/z corner, never on y: (xMax,zMax) is
     * SOUTHEAST, (xMax,zMin) NORTHEAST, (xMin,zMin) NORTHWEST and (xMin,zMax) SOUTHWEST. Keep that
     * mapping when adding cases. On this face u is mirrored: xMin takes the right edge and xMax
     * the left. yMax takes the top and yMin the bottom.
     */
    public static void renderSlopeZNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;

        // Handles 13, 14, 17, 18, 21, 22, 25 and 26; the remaining IDs from 12 to 27 go to the
        // south face in renderSlopeZPos, and an unlisted ID falls through with nothing added.
        switch (slopeID) {
            case 13:
                // Case 13 traced: bottom south-west, top north-west and bottom south-east make a
                // triangle rising from the full bottom south edge to the top north-west corner. It
                // is textured bottom-right, top-right, bottom-left because u is mirrored on this
                // face.
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                break;
            case 14:
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                break;
            case 17:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 18:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            case 21:
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                break;
            case 22:
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                break;
            case 25:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                break;
            case 26:
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
        }
    }

    /**
     * South-facing counterpart for 12, 15, 16, 19, 20, 23, 24 and 27. Here u is not mirrored: xMin
     * takes the left edge and xMax the right, while yMax still takes the top and yMin the bottom.
     */
    public static void renderSlopeZPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;

        switch (slopeID) {
            case 12:
                // Case 12 traced: top south-east, bottom north-west and bottom north-east give a
                // triangle whose base runs along the bottom north edge and whose apex is the top
                // south-east corner.
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                break;
            case 15:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                break;
            case 16:
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                break;
            case 19:
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                break;
            case 20:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            case 23:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            case 24:
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                break;
            case 27:
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                break;
        }
    }

    /**
     * West face, handling the odd IDs 13 to 27. Here u follows z, so zMin takes the left edge and
     * zMax the right; a changed case must keep that z-to-u rule and the odd/even split with
     * renderSlopeXPos.
     */
    public static void renderSlopeXNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            case 13:
                // Case 13 shares the top north-west and bottom south-east corners with case 13 of
                // renderSlopeZNeg, so the two triangles meet along that diagonal edge.
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                break;
            case 15:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                break;
            case 17:
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                break;
            case 19:
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                break;
            case 21:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                break;
            case 23:
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                break;
            case 25:
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                break;
            case 27:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                break;
        }
    }

    /**
     * East face, handling the even IDs 12 to 26. Here u runs the opposite way from the west face:
     * zMax takes the left edge and zMin the right.
     */
    public static void renderSlopeXPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            case 12:
                // Case 12 shares the top south-east and bottom north-west corners with case 12 of
                // renderSlopeZPos, the same diagonal pairing that case 13 shows on the west face.
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 14:
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
            case 16:
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                break;
            case 18:
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                break;
            case 20:
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 22:
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                break;
            case 24:
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
            case 26:
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                break;
        }
    }
}
