package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Corner-slope triangles for the four side faces. Each case emits three vertices. Every ID from 12
 * to 27 appears in exactly one Z method and one X method, so each yields two triangles here. An ID
 * missing from a switch emits nothing for that face after prepareRender.
 */
@SideOnly(Side.CLIENT)
public class HelperCorner extends SlopeRenderHelper {

    /**
     * The last setupVertex argument depends only on the x/z corner, never on y: (xMax,zMax)=0,
     * (xMax,zMin)=1, (xMin,zMin)=2, (xMin,zMax)=3. Keep that mapping when adding cases. On this
     * face u is mirrored: xMin takes the right edge and xMax the left. yMax takes the top and yMin
     * the bottom.
     */
    public static void renderSlopeZNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        // Z faces use 0.85 and X faces 0.75, each set after prepareRender.
        currentLightness = 0.85F;

        // Handles 13, 14, 17, 18, 21, 22, 25 and 26. The remaining IDs from 12 to 27 belong to
        // renderSlopeZPos.
        switch (slopeID) {
            case 13:
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                break;
            case 14:
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                break;
            case 17:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 18:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 21:
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                break;
            case 22:
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                break;
            case 25:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                break;
            case 26:
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
        }
    }

    /**
     * On this face xMin takes the left edge and xMax the right. The corner-index mapping matches
     * renderSlopeZNeg.
     */
    public static void renderSlopeZPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;

        // Handles 12, 15, 16, 19, 20, 23, 24 and 27, the complement of renderSlopeZNeg within 12
        // to 27.
        switch (slopeID) {
            case 12:
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                break;
            case 15:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                break;
            case 16:
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                break;
            case 19:
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                break;
            case 20:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                break;
            case 23:
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                break;
            case 24:
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                break;
            case 27:
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                break;
        }
    }

    /**
     * On this face zMin takes the left edge and zMax the right. yMax takes the top and yMin the
     * bottom.
     */
    public static void renderSlopeXNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;

        // Handles only odd IDs from 13 to 27. Even IDs belong to renderSlopeXPos.
        switch (slopeID) {
            case 13:
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                break;
            case 15:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                break;
            case 17:
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                break;
            case 19:
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                break;
            case 21:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
                break;
            case 23:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                break;
            case 25:
                setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                break;
            case 27:
                setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
                setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
                setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
                break;
        }
    }

    /**
     * On this face zMax takes the left edge and zMin the right, mirroring renderSlopeXNeg.
     */
    public static void renderSlopeXPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;

        // Handles only even IDs from 12 to 26.
        switch (slopeID) {
            case 12:
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                break;
            case 14:
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                break;
            case 16:
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                break;
            case 18:
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                break;
            case 20:
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                break;
            case 22:
                setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
                setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                break;
            case 24:
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
                break;
            case 26:
                setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
                setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
                setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
                break;
        }
    }
}
