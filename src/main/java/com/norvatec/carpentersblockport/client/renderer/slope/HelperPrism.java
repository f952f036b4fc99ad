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

    public static void renderNorthPointSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
        setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
        setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
    }

    public static void renderNorthPointSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
        setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
        setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
    }

    public static void renderSouthPointSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
        setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
        setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
    }

    public static void renderSouthPointSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
        setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
        setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
    }

    public static void renderWestPointSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
        setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
        setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
    }

    public static void renderWestPointSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
        setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
        setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
    }

    public static void renderEastPointSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
        setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
        setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
    }

    public static void renderEastPointSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
        setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
        setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
    }

    public static void renderSlopeYPosZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMid, yMax, zMax, uTM, vTM, 4);
        setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
        setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
    }

    public static void renderSlopeYPosZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMid, yMax, zMin, uTM, vTM, 4);
        setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
        setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
    }

    public static void renderSlopeYPosXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMax, yMax, zMid, uTM, vTM, 4);
        setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
        setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
    }

    public static void renderSlopeYPosXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uTM = (uTL + uTR) / 2, vTM = vTL;
        setupVertex(xMin, yMax, zMid, uTM, vTM, 4);
        setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
        setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
    }

    public static void renderSlopeYNegZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMid, yMin, zMax, uBM, vBM, 5);
        setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
        setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
    }

    public static void renderSlopeYNegZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        double xMid = (xMin + xMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMid, yMin, zMin, uBM, vBM, 5);
        setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
        setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
    }

    public static void renderSlopeYNegXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMax, yMin, zMid, uBM, vBM, 5);
        setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
        setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
    }

    public static void renderSlopeYNegXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        double zMid = (zMin + zMax) / 2;
        double uBM = (uBL + uBR) / 2, vBM = vBL;
        setupVertex(xMin, yMin, zMid, uBM, vBM, 5);
        setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
        setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
    }

    public static void renderWedgeSlopeZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
        setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
        setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
        setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
    }

    public static void renderWedgeSlopeZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        currentLightness = 0.85F;
        setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
        setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
        setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
        setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
    }

    public static void renderWedgeSlopeXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        currentLightness = 0.75F;
        setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
        setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
        setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
        setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
    }

    public static void renderWedgeSlopeXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        currentLightness = 0.75F;
        setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
        setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
        setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
        setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
    }
}
