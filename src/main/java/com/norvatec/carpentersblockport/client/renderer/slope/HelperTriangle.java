/*
 * Emits single triangles on the four side walls, each method calling prepareRender with the wall's
 * facing and passing three corners with that wall's usual UV pairs. Each keeps both bottom corners
 * and one top corner. The name's second axis tells which top corner is left out:
 * renderFaceZNegXPos omits (xMax, yMax) and keeps the top at xMin, while renderFaceZNegXNeg does
 * the reverse.
 */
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
        setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
        setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
        setupVertex(xMin, yMax, zMin, uTR, vTR, NORTHWEST);
    }

    public static void renderFaceZNegXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.NORTH, icon);
        setupVertex(xMax, yMax, zMin, uTL, vTL, NORTHEAST);
        setupVertex(xMax, yMin, zMin, uBL, vBL, NORTHEAST);
        setupVertex(xMin, yMin, zMin, uBR, vBR, NORTHWEST);
    }

    /**
     * South wall: XNeg omits the top corner at xMin, keeping SOUTHEAST high.
     */
    public static void renderFaceZPosXNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
        setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
        setupVertex(xMax, yMax, zMax, uTR, vTR, SOUTHEAST);
    }

    public static void renderFaceZPosXPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.SOUTH, icon);
        setupVertex(xMin, yMax, zMax, uTL, vTL, SOUTHWEST);
        setupVertex(xMin, yMin, zMax, uBL, vBL, SOUTHWEST);
        setupVertex(xMax, yMin, zMax, uBR, vBR, SOUTHEAST);
    }

    /**
     * West wall: ZNeg omits the top corner at zMin, keeping SOUTHWEST high.
     */
    public static void renderFaceXNegZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
        setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
        setupVertex(xMin, yMax, zMax, uTR, vTR, SOUTHWEST);
    }

    public static void renderFaceXNegZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.WEST, icon);
        setupVertex(xMin, yMax, zMin, uTL, vTL, NORTHWEST);
        setupVertex(xMin, yMin, zMin, uBL, vBL, NORTHWEST);
        setupVertex(xMin, yMin, zMax, uBR, vBR, SOUTHWEST);
    }

    /**
     * East wall: ZPos omits the top corner at zMax, keeping NORTHEAST high.
     */
    public static void renderFaceXPosZPos(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
        setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
        setupVertex(xMax, yMax, zMin, uTR, vTR, NORTHEAST);
    }

    public static void renderFaceXPosZNeg(TextureAtlasSprite icon) {
        prepareRender(EnumFacing.EAST, icon);
        setupVertex(xMax, yMax, zMax, uTL, vTL, SOUTHEAST);
        setupVertex(xMax, yMin, zMax, uBL, vBL, SOUTHEAST);
        setupVertex(xMax, yMin, zMin, uBR, vBR, NORTHEAST);
    }
}
