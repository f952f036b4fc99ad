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

    public static void renderIntObliqueYPos(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        switch (slopeID) {
            case 32:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                break;
            case 33:
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 34:
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                break;
            case 35:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                break;
        }
    }

    public static void renderIntObliqueYNeg(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        switch (slopeID) {
            case 28:
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                break;
            case 29:
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                break;
            case 30:
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                break;
            case 31:
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                break;
        }
    }

    public static void renderExtObliqueYPosLeft(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 40:
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                break;
            case 41:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                break;
            case 42:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                break;
            case 43:
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                break;
        }
    }

    public static void renderExtObliqueYPosRight(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.UP, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 40:
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                break;
            case 41:
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                break;
            case 42:
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                break;
            case 43:
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                setupVertex(xMid, yMin, zMid, uC, vC, 5);
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                break;
        }
    }

    public static void renderExtObliqueYNegLeft(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 36:
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                break;
            case 37:
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                break;
            case 38:
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                break;
            case 39:
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                break;
        }
    }

    public static void renderExtObliqueYNegRight(int slopeID, TextureAtlasSprite icon) {
        prepareRender(EnumFacing.DOWN, icon);
        double xMid = (xMin + xMax) / 2;
        double zMid = (zMin + zMax) / 2;
        double uC = (uTL + uBR) / 2, vC = (vTL + vBR) / 2;

        switch (slopeID) {
            case 36:
                setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
                setupVertex(xMax, yMax, zMin, uBL, vBL, 1);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                break;
            case 37:
                setupVertex(xMax, yMin, zMax, uTL, vTL, 0);
                setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                break;
            case 38:
                setupVertex(xMin, yMin, zMax, uTR, vTR, 3);
                setupVertex(xMin, yMax, zMin, uBR, vBR, 2);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                break;
            case 39:
                setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
                setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
                setupVertex(xMid, yMax, zMid, uC, vC, 4);
                break;
        }
    }
}
