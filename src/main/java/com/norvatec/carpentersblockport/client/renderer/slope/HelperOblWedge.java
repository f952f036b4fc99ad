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
            case 1:
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 2:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                break;
            case 4:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 8:
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                break;
        }
    }

    public static void renderSlopeZPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;

        switch (slopeID) {
            case 0:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                break;
            case 3:
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                break;
            case 5:
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                break;
            case 9:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                break;
        }
    }

    public static void renderSlopeXNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            case 6:
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                break;
            case 10:
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
        }
    }

    public static void renderSlopeXPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;

        switch (slopeID) {
            case 7:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                break;
            case 11:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                break;
        }
    }
}
