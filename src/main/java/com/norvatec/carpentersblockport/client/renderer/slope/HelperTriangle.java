package com.norvatec.carpentersblockport.client.renderer.slope;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Gable half-triangles of a prism point: the renderFaceXxx order without the top corner on the
 * block edge, so the kept top corner is the apex.
 */
@SideOnly(Side.CLIENT)
public class HelperTriangle extends SlopeRenderHelper {

    public static void renderFaceZNegXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
        setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
        setupVertex(xMin, yMax, zMin, uTR, vTR, 2);
    }

    public static void renderFaceZNegXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        setupVertex(xMax, yMax, zMin, uTL, vTL, 1);
        setupVertex(xMax, yMin, zMin, uBL, vBL, 1);
        setupVertex(xMin, yMin, zMin, uBR, vBR, 2);
    }

    public static void renderFaceZPosXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
        setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
        setupVertex(xMax, yMax, zMax, uTR, vTR, 0);
    }

    public static void renderFaceZPosXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        setupVertex(xMin, yMax, zMax, uTL, vTL, 3);
        setupVertex(xMin, yMin, zMax, uBL, vBL, 3);
        setupVertex(xMax, yMin, zMax, uBR, vBR, 0);
    }

    public static void renderFaceXNegZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
        setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
        setupVertex(xMin, yMax, zMax, uTR, vTR, 3);
    }

    public static void renderFaceXNegZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        setupVertex(xMin, yMax, zMin, uTL, vTL, 2);
        setupVertex(xMin, yMin, zMin, uBL, vBL, 2);
        setupVertex(xMin, yMin, zMax, uBR, vBR, 3);
    }

    public static void renderFaceXPosZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
        setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
        setupVertex(xMax, yMax, zMin, uTR, vTR, 1);
    }

    public static void renderFaceXPosZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        setupVertex(xMax, yMax, zMax, uTL, vTL, 0);
        setupVertex(xMax, yMin, zMax, uBL, vBL, 0);
        setupVertex(xMax, yMin, zMin, uBR, vBR, 1);
    }
}
