/*
 * Emits the single sloped quad of a side wedge or wedge, with one method for each side the slope
 * can face. The two Z methods use lightness 0.85 and the two X methods use 0.75. Each method calls
 * prepareRender for its face, then switches on the slope ID to place four vertices: top-left,
 * bottom-left, bottom-right and top-right of the sprite, each tagged with its corner. An ID with
 * no case emits nothing. Side wedges 0-3 appear only in the Z methods, as upright quads across a
 * diagonal.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sloped quad of the side wedges (IDs 0-3) and wedges (IDs 4-11). Each vertex takes the UV of its
 * place on the named side's flat face, with that side's axis moved onto the slope. Corner indices
 * follow HelperCorner.
 */
@SideOnly(Side.CLIENT)
public class HelperOblWedge extends SlopeRenderHelper {

    public static void renderSlopeZNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;

        switch (slopeID) {
            // A side wedge keeps each vertex's x and z for both its top and bottom vertex, so the
            // quad stands upright from the northeast edge to the southwest edge.
            case 1:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            // The other diagonal, from southeast to northwest.
            case 2:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
            // Top edge at zMax and bottom edge at zMin, so the face rises toward the south and
            // looks north and up.
            case 4:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
            // The reverse of 4: top at zMin and bottom at zMax, so the face hangs and looks north
            // and down.
            case 8:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
        }
    }

    public static void renderSlopeZPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;

        switch (slopeID) {
            // Side wedge 0 runs from the southwest edge to the northeast edge; 3 takes the other
            // diagonal.
            case 0:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
            case 3:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            // Top at zMin and bottom at zMax: the face rises toward the north and looks south and
            // up; 9 below is its hanging mirror.
            case 5:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
            case 9:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
        }
    }

    public static void renderSlopeXNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            // Top edge at xMax and bottom edge at xMin: the face rises toward the east and looks
            // west and up; 10 is its hanging form.
            case 6:
                setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
                setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
                setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
                setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
                break;
            case 10:
                setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
                setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
                setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
                setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
                break;
        }
    }

    public static void renderSlopeXPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            // Top at xMin and bottom at xMax: the face rises toward the west and looks east and
            // up; 11 is its hanging form.
            case 7:
                setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
                setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
                setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
                setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
                break;
            case 11:
                setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
                setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
                setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
                setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
                break;
        }
    }
}
