/*
 * Draws a collapsible block as a unit cube whose top, or bottom when inverted, is a four-triangle
 * surface meeting at a center vertex, with a flat cap on the opposite side and four side quads cut
 * to the corner heights. renderCollapsible has CollapsibleUtil compute the corner and center
 * heights into static fields and reads them. It then emits the sloped triangles, switches to quads
 * for the cap, and hands the sides to renderSideFaces and the per-triangle lighting to
 * shadeTriangle. All state is shared through SlopeRenderHelper statics: base colour,
 * currentLightness, currentSide, faceSprites and cached turf sprites.
 */
package com.norvatec.carpentersblockport.client.renderer.collapsible;

import com.norvatec.carpentersblockport.client.renderer.slope.SlopeRenderHelper;
import com.norvatec.carpentersblockport.data.Collapsible;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.collapsible.CollapsibleUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Renders a collapsible block: the sloped top (or bottom, when inverted), the
 * flat opposite cap and the four side faces, through SlopeRenderHelper.
 *
 * The corner heights (offset_XZNN etc.) are computed by CollapsibleUtil.computeOffsets()
 * from the tile entity's attribute data.
 *
 * Face vertex positions:
 *   NORTH = Z-min face — vertex Z = 0.0
 *   SOUTH = Z-max face — vertex Z = 1.0
 *   WEST  = X-min face — vertex X = 0.0
 *   EAST  = X-max face — vertex X = 1.0
 *
 * Turf support:
 *   With a turf type the sloped surface uses the turf top texture (tinted) and
 *   the opposite cap uses dirt; inverted blocks swap the two. Side faces get the
 *   turf side texture plus a tinted overlay.
 */
@SideOnly(Side.CLIENT)
public class CollapsibleModelRenderer
{
    /**
     * Emits the whole block into the helper's drawing in a fixed order: sloped surface as
     * triangles first, then cap and sides as quads. sideTex is the sprite every face falls back to
     * when there is no turf and no per-face sprite.
     */
    public static void renderCollapsible(TEBase tileEntity, TextureAtlasSprite sideTex)
    {
        // A null tile entity draws nothing, and because the return comes before any field is
        // touched, SlopeRenderHelper's colour and bounds are left as they were.
        if (tileEntity == null)
        {
            return;
        }

        // Compute offset_XZ* per-corner values from stored attribute data.
        // These are static fields in CollapsibleUtil.
        CollapsibleUtil.computeOffsets(tileEntity);

        // Full unit-cube bounds; every vertex position below is given in 0..1 block space.
        SlopeRenderHelper.setRenderBounds(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);

        // Positive means the slope is on top and the flat cap sits at y=0; otherwise every height
        // is measured down from y=1 so the whole shape is mirrored.
        boolean isPositive = Collapsible.INSTANCE.isPositive(tileEntity);

        // These reads must follow computeOffsets, since the fields are shared statics holding
        // whatever was last computed. By the vertex calls below, nn, np, pn and pp are the heights
        // at corners (X,Z) = (0,0), (0,1), (1,0) and (1,1).
        double nn      = CollapsibleUtil.offset_XZNN;
        double np      = CollapsibleUtil.offset_XZNP;
        double pn      = CollapsibleUtil.offset_XZPN;
        double pp      = CollapsibleUtil.offset_XZPP;
        double centerY = CollapsibleUtil.CENTER_YMAX;

        // -----------------------------------------------------------------------
        // Turf setup
        // -----------------------------------------------------------------------
        int turfType = (SlopeRenderHelper.turfType != SlopeRenderHelper.TURF_NONE) ? SlopeRenderHelper.turfType
                : SlopeRenderHelper.getTurfType(tileEntity);

        // A turf type already set on SlopeRenderHelper wins; only when it is TURF_NONE is the type
        // looked up from the tile entity. The client instance is used only for the dirt sprite
        // fallback.
        Minecraft mc = Minecraft.func_71410_x();

        // Cached sprites from SlopeRenderHelper are preferred; otherwise look them up.
        TextureAtlasSprite turfTop = turfType != SlopeRenderHelper.TURF_NONE
                ? (SlopeRenderHelper.turfTop != null ? SlopeRenderHelper.turfTop
                        : SlopeRenderHelper.getTurfTopSprite(turfType))
                : null;
        // Each turf sprite is null without turf, and a lookup can still leave one null; the spr !=
        // null checks further down then skip that face instead of drawing it.
        TextureAtlasSprite turfSide = turfType != SlopeRenderHelper.TURF_NONE
                ? (SlopeRenderHelper.turfSide != null ? SlopeRenderHelper.turfSide
                        : SlopeRenderHelper.getTurfSideSprite(turfType))
                : null;
        TextureAtlasSprite turfOverlay = turfType != SlopeRenderHelper.TURF_NONE
                ? (SlopeRenderHelper.turfOverlay != null ? SlopeRenderHelper.turfOverlay
                        : SlopeRenderHelper.getTurfOverlaySprite(turfType))
                : null;
        // When no dirt sprite is cached it is fetched through the client by the name
        // minecraft:blocks/dirt.
        TextureAtlasSprite turfDirt = turfType != SlopeRenderHelper.TURF_NONE
                ? (SlopeRenderHelper.turfDirt != null ? SlopeRenderHelper.turfDirt
                        : mc.func_147117_R().func_110572_b("minecraft:blocks/dirt"))
                : null;

        // The incoming base colour is saved so turf layers can multiply it by the tint and the
        // turf branch can put it back at the end; without that, later users of SlopeRenderHelper
        // would see the tinted values.
        float r0 = SlopeRenderHelper.baseR;
        float g0 = SlopeRenderHelper.baseG;
        float b0 = SlopeRenderHelper.baseB;

        // The dye attribute flag is only passed on to getTurfTint, which decides what a dyed
        // block's tint becomes.
        boolean isDyed = tileEntity.hasAttribute(TEBase.ATTR_DYE[6]);
        // White (1,1,1) is the neutral tint, so the multiplications below leave the base colour
        // unchanged.
        float tr = 1.0F;
        float tg = 1.0F;
        float tb = 1.0F;
        if (turfType != SlopeRenderHelper.TURF_NONE)
        {
            // Only the first three entries are read, as red, green and blue multipliers.
            float[] tints = SlopeRenderHelper.getTurfTint(turfType, SlopeRenderHelper.world, SlopeRenderHelper.pos, isDyed);
            tr = tints[0];
            tg = tints[1];
            tb = tints[2];
        }

        // -----------------------------------------------------------------------
        // Sloped surface (triangles)
        // -----------------------------------------------------------------------
        TextureAtlasSprite texture = sideTex;

        // Upright turf shows the tinted turf top on the slope, e.g. base green 1.0 times tint 0.6
        // gives baseG 0.6. Inverted turf puts the slope underneath, so it shows dirt at plain
        // white. Without turf the texture stays sideTex and the colour is untouched.
        if (turfType != SlopeRenderHelper.TURF_NONE)
        {
            if (isPositive)
            {
                texture = turfTop;
                SlopeRenderHelper.baseR = r0 * tr;
                SlopeRenderHelper.baseG = g0 * tg;
                SlopeRenderHelper.baseB = b0 * tb;
            }
            else
            {
                texture = turfDirt;
                SlopeRenderHelper.baseR = 1.0F;
                SlopeRenderHelper.baseG = 1.0F;
                SlopeRenderHelper.baseB = 1.0F;
            }
        }

        // Triangle mode: setupVertex calls must come in groups of three, and all of them must be
        // emitted before the switch to quads below.
        SlopeRenderHelper.startDrawing(GL11.GL_TRIANGLES);

        if (isPositive)
        {
            // prepareRender can leave currentSide null; the surface is then skipped entirely.
            SlopeRenderHelper.prepareRender(EnumFacing.UP, texture);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = texture;
                // A non-null entry in faceSprites at this facing's index overrides the texture
                // chosen above; a null array or entry keeps it.
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.UP.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.UP.func_176745_a()];
                }
                if (spr != null)
                {
                    // Texture coordinates are a top-down projection: X=0 takes U at 0, X=1 U at
                    // 16, Z=0 V at 0, Z=1 V at 16, and the center (8,8), so the sprite keeps its
                    // layout however steep the slope is.
                    double midPU = spr.func_94214_a(8.0);
                    double midPV = spr.func_94207_b(8.0);
                    double p00U  = spr.func_94214_a(0.0);
                    double p10U  = spr.func_94214_a(16.0);
                    double p00V  = spr.func_94207_b(0.0);
                    double p11V  = spr.func_94207_b(16.0);

                    // Four triangles meeting at the center vertex.
                    // shadeTriangle sets currentLightness from each triangle's normal.
                    shadeTriangle(0.5, centerY, 0.5,
                                  1.0, pn, 0.0,
                                  0.0, nn, 0.0);
                    // The shade call just above takes the same three points in the same order as
                    // these vertices, because the order fixes the normal's direction. For these
                    // four triangles the cross product's Y is +0.5 whatever the heights, so each
                    // counts as upward. Corners carry indexes 0 to 3 and each center vertex its
                    // own index 4 to 7.
                    SlopeRenderHelper.setupVertex(0.5, centerY, 0.5, midPU, midPV, 4);
                    SlopeRenderHelper.setupVertex(1.0, pn,      0.0, p10U,  p00V,  1);
                    SlopeRenderHelper.setupVertex(0.0, nn,      0.0, p00U,  p00V,  2);

                    // Triangle along the south edge, from (1,pp,1) through the center to (0,np,1).
                    shadeTriangle(1.0, pp, 1.0,
                                  0.5, centerY, 0.5,
                                  0.0, np, 1.0);
                    SlopeRenderHelper.setupVertex(1.0, pp,      1.0, p10U,  p11V,  0);
                    SlopeRenderHelper.setupVertex(0.5, centerY, 0.5, midPU, midPV, 5);
                    SlopeRenderHelper.setupVertex(0.0, np,      1.0, p00U,  p11V,  3);

                    // Triangle along the west edge; 169 follows with the east edge, completing the
                    // four.
                    shadeTriangle(0.5, centerY, 0.5,
                                  0.0, nn, 0.0,
                                  0.0, np, 1.0);
                    SlopeRenderHelper.setupVertex(0.5, centerY, 0.5, midPU, midPV, 6);
                    SlopeRenderHelper.setupVertex(0.0, nn,      0.0, p00U,  p00V,  2);
                    SlopeRenderHelper.setupVertex(0.0, np,      1.0, p00U,  p11V,  3);

                    shadeTriangle(1.0, pp, 1.0,
                                  1.0, pn, 0.0,
                                  0.5, centerY, 0.5);
                    SlopeRenderHelper.setupVertex(1.0, pp,      1.0, p10U,  p11V,  0);
                    SlopeRenderHelper.setupVertex(1.0, pn,      0.0, p10U,  p00V,  1);
                    SlopeRenderHelper.setupVertex(0.5, centerY, 0.5, midPU, midPV, 7);
                }
            }
        }
        else
        {
            // Each height h becomes 1 - h, so a corner height of 0.25 sits at y=0.75. The vertex
            // order is reversed against the upright case, which makes each cross product's Y equal
            // -0.5, so the shader treats these triangles as facing down.
            SlopeRenderHelper.prepareRender(EnumFacing.DOWN, texture);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = texture;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.DOWN.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.DOWN.func_176745_a()];
                }
                if (spr != null)
                {
                    double midPU = spr.func_94214_a(8.0);
                    double midPV = spr.func_94207_b(8.0);
                    double p00U  = spr.func_94214_a(0.0);
                    double p10U  = spr.func_94214_a(16.0);
                    double p00V  = spr.func_94207_b(0.0);
                    double p11V  = spr.func_94207_b(16.0);

                    // Inverted: the same four triangles mirrored through the block's Y range.
                    shadeTriangle(0.0,     1.0-nn, 0.0,
                                  1.0,     1.0-pn, 0.0,
                                  0.5, 1.0-centerY, 0.5);
                    SlopeRenderHelper.setupVertex(0.0,     1.0-nn,      0.0, p00U,  p00V,  2);
                    SlopeRenderHelper.setupVertex(1.0,     1.0-pn,      0.0, p10U,  p00V,  1);
                    SlopeRenderHelper.setupVertex(0.5, 1.0-centerY, 0.5, midPU, midPV, 4);

                    shadeTriangle(0.0,     1.0-np, 1.0,
                                  0.5, 1.0-centerY, 0.5,
                                  1.0,     1.0-pp, 1.0);
                    SlopeRenderHelper.setupVertex(0.0,     1.0-np,      1.0, p00U,  p11V,  3);
                    SlopeRenderHelper.setupVertex(0.5, 1.0-centerY, 0.5, midPU, midPV, 5);
                    SlopeRenderHelper.setupVertex(1.0,     1.0-pp,      1.0, p10U,  p11V,  0);

                    shadeTriangle(0.0,     1.0-np, 1.0,
                                  0.0,     1.0-nn, 0.0,
                                  0.5, 1.0-centerY, 0.5);
                    SlopeRenderHelper.setupVertex(0.0,     1.0-np,      1.0, p00U,  p11V,  3);
                    SlopeRenderHelper.setupVertex(0.0,     1.0-nn,      0.0, p00U,  p00V,  2);
                    SlopeRenderHelper.setupVertex(0.5, 1.0-centerY, 0.5, midPU, midPV, 6);

                    shadeTriangle(0.5, 1.0-centerY, 0.5,
                                  1.0,     1.0-pn, 0.0,
                                  1.0,     1.0-pp, 1.0);
                    SlopeRenderHelper.setupVertex(0.5, 1.0-centerY, 0.5, midPU, midPV, 7);
                    SlopeRenderHelper.setupVertex(1.0,     1.0-pn,      0.0, p10U,  p00V,  1);
                    SlopeRenderHelper.setupVertex(1.0,     1.0-pp,      1.0, p10U,  p11V,  0);
                }
            }
        }

        // -----------------------------------------------------------------------
        // Full top/bottom cap + 4 side faces + optional turf side overlay
        // -----------------------------------------------------------------------
        SlopeRenderHelper.startDrawing(GL11.GL_QUADS);

        // The cap swaps textures with the sloped surface: an upright block gets the dirt cap
        // underneath at white, and an inverted one gets the tinted turf top on its flat y=1 face.
        TextureAtlasSprite capSprite = sideTex;
        if (turfType != SlopeRenderHelper.TURF_NONE)
        {
            if (isPositive)
            {
                capSprite = turfDirt;
                SlopeRenderHelper.baseR = 1.0F;
                SlopeRenderHelper.baseG = 1.0F;
                SlopeRenderHelper.baseB = 1.0F;
            }
            else
            {
                capSprite = turfTop;
                SlopeRenderHelper.baseR = r0 * tr;
                SlopeRenderHelper.baseG = g0 * tg;
                SlopeRenderHelper.baseB = b0 * tb;
            }
        }

        // Upright blocks close the bottom with a flat DOWN quad at y=0; inverted blocks close the
        // top with an UP quad at y=1.
        if (isPositive)
        {
            SlopeRenderHelper.prepareRender(EnumFacing.DOWN, capSprite);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = capSprite;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.DOWN.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.DOWN.func_176745_a()];
                }
                if (spr != null)
                {
                    // Bottom face: drawn at y=0.
                    SlopeRenderHelper.setupVertex(0.0, 0.0, 1.0, spr.func_94214_a( 0.0), spr.func_94207_b(16.0), 3);
                    // Corners run (0,1), (0,0), (1,0), (1,1) in X,Z, with the same top-down U/V
                    // projection as the sloped surface.
                    SlopeRenderHelper.setupVertex(0.0, 0.0, 0.0, spr.func_94214_a( 0.0), spr.func_94207_b( 0.0), 2);
                    SlopeRenderHelper.setupVertex(1.0, 0.0, 0.0, spr.func_94214_a(16.0), spr.func_94207_b( 0.0), 1);
                    SlopeRenderHelper.setupVertex(1.0, 0.0, 1.0, spr.func_94214_a(16.0), spr.func_94207_b(16.0), 0);
                }
            }
        }
        else
        {
            SlopeRenderHelper.prepareRender(EnumFacing.UP, capSprite);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = capSprite;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.UP.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.UP.func_176745_a()];
                }
                if (spr != null)
                {
                    // Top face: drawn at y=1.
                    SlopeRenderHelper.setupVertex(1.0, 1.0, 1.0, spr.func_94214_a(16.0), spr.func_94207_b(16.0), 0);
                    // The same four corners at y=1, wound the opposite way so the quad faces up.
                    SlopeRenderHelper.setupVertex(1.0, 1.0, 0.0, spr.func_94214_a(16.0), spr.func_94207_b( 0.0), 1);
                    SlopeRenderHelper.setupVertex(0.0, 1.0, 0.0, spr.func_94214_a( 0.0), spr.func_94207_b( 0.0), 2);
                    SlopeRenderHelper.setupVertex(0.0, 1.0, 1.0, spr.func_94214_a( 0.0), spr.func_94207_b(16.0), 3);
                }
            }
        }

        // Side faces — base texture first, then turf overlay on top
        if (turfType != SlopeRenderHelper.TURF_NONE)
        {
            // Base sides
            SlopeRenderHelper.baseR = 1.0F;
            SlopeRenderHelper.baseG = 1.0F;
            SlopeRenderHelper.baseB = 1.0F;
            // Turf sides are drawn in two passes over the same faces. The first uses the turf side
            // sprite at white with bottom-anchored mapping. The second uses the overlay at the
            // tinted colour with floating set, so only the overlay is coloured and its top follows
            // the slope edge.
            renderSideFaces(nn, np, pn, pp, isPositive, turfSide, false);

            // Tinted turf overlay sides
            if (turfOverlay != null)
            {
                SlopeRenderHelper.baseR = r0 * tr;
                SlopeRenderHelper.baseG = g0 * tg;
                SlopeRenderHelper.baseB = b0 * tb;
                renderSideFaces(nn, np, pn, pp, isPositive, turfOverlay, true);
            }

            // Restore
            SlopeRenderHelper.baseR = r0;
            // Puts back the colour saved at the start, which every turf branch above changed.
            SlopeRenderHelper.baseG = g0;
            SlopeRenderHelper.baseB = b0;
        }
        else
        {
            // Without turf the sides use sideTex at the unchanged base colour, with
            // bottom-anchored texture mapping.
            renderSideFaces(nn, np, pn, pp, isPositive, sideTex, false);
        }
    }

    // -----------------------------------------------------------------------
    // Directional lightness for a triangle, computed from its normal.
    // -----------------------------------------------------------------------
    private static void shadeTriangle(
            double ax, double ay, double az,
            double bx, double by, double bz,
            double cx, double cy, double cz)
    {
        // Edge vectors from a to b and from a to c. The sign of their cross product depends on the
        // order of the three points, so callers pass them in the order the vertices are emitted.
        double ux = bx - ax, uy = by - ay, uz = bz - az;
        double vx = cx - ax, vy = cy - ay, vz = cz - az;

        // Cross product u × v
        double nx = uy * vz - uz * vy;
        double ny = uz * vx - ux * vz;
        double nz = ux * vy - uy * vx;

        // Collinear points, such as a triangle with two coinciding corners, give a near-zero cross
        // product, and normalizing it would divide by almost nothing.
        double len = Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len < 1e-9) return; // degenerate, keep current lightness

        nx /= len;
        ny /= len;
        nz /= len;

        // Weights by the squared normal components: X-facing 0.6, Z-facing 0.8, up 1.0, down 0.5.
        // Because the squares of a unit normal sum to 1, the result always lies between 0.5 and
        // 1.0. Example: center 1 with nn = pn = 0 gives the first triangle a normal of about (0,
        // 0.447, -0.894), so 0.2 + 0.64 = 0.84.
        double lightness = nx * nx * 0.6
                         + ny * ny * (ny > 0 ? 1.0 : 0.5)
                         + nz * nz * 0.8;
        // Stored in the shared field rather than returned; it stays there until the next
        // shadeTriangle call or other code changes it.
        SlopeRenderHelper.currentLightness = (float) Math.min(lightness, 1.0);
    }

    // -----------------------------------------------------------------------
    // Emit 4 side quads with correct slope-edge heights
    // -----------------------------------------------------------------------
    private static void renderSideFaces(
            double nn, double np, double pn, double pp,
            boolean isPositive, TextureAtlasSprite sideTex, boolean floating)
    {
        // North face (Z=0): heights pn (X=1) and nn (X=0)
        // When floating (turf overlay), the top of the texture follows the slope edge.
        if (nn + pn > 0.001)
        {
            // Each face is skipped when its two edge heights sum to at most 0.001, e.g. nn = pn =
            // 0 leaves no north face. With only one zero edge the face is still drawn, as a quad
            // with two coinciding corners.
            SlopeRenderHelper.prepareRender(EnumFacing.NORTH, sideTex);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = sideTex;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.NORTH.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.NORTH.func_176745_a()];
                }
                if (spr != null)
                {
                    if (isPositive)
                    {
                        // Without floating, the texture is anchored at the bottom: V runs from 16
                        // - h*16 at the edge down to 16, so pn = 0.25 gives V 12 to 16, the
                        // sprite's bottom quarter. With floating it is anchored at the top: V 0 at
                        // the edge down to h*16, so pn = 0.25 gives V 0 to 4.
                        double vTL = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - pn * 16.0);
                        double vTR = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - nn * 16.0);
                        double vBL = floating ? spr.func_94207_b(pn * 16.0)
                                              : spr.func_94207_b(16.0);
                        double vBR = floating ? spr.func_94207_b(nn * 16.0)
                                              : spr.func_94207_b(16.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        // Seen from outside looking at the north face, X=1 is on the left, so it
                        // takes U 0 and X=0 takes U 16. Vertices run top-left, bottom-left,
                        // bottom-right, top-right.
                        SlopeRenderHelper.setupVertex(1.0, pn,  0.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(1.0, 0.0, 0.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(0.0, 0.0, 0.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(0.0, nn,  0.0, u16, vTR, 3);
                    }
                    else
                    {
                        // Inverted: the face hangs down from y=1.
                        double vTL = spr.func_94207_b(0.0);
                        double vBL = spr.func_94207_b(pn * 16.0);
                        double vBR = spr.func_94207_b(nn * 16.0);
                        double vTR = spr.func_94207_b(0.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(1.0, 1.0,      0.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(1.0, 1.0 - pn, 0.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(0.0, 1.0 - nn, 0.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(0.0, 1.0,      0.0, u16, vTR, 3);
                    }
                }
            }
        }

        // South face (Z=1): heights np (X=0) and pp (X=1)
        if (np + pp > 0.001)
        {
            // Same scheme as north, mirrored; seen from outside the south face, X=0 is on the left
            // and takes U 0.
            SlopeRenderHelper.prepareRender(EnumFacing.SOUTH, sideTex);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = sideTex;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.SOUTH.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.SOUTH.func_176745_a()];
                }
                if (spr != null)
                {
                    if (isPositive)
                    {
                        double vTL = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - np * 16.0);
                        double vTR = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - pp * 16.0);
                        double vBL = floating ? spr.func_94207_b(np * 16.0)
                                              : spr.func_94207_b(16.0);
                        double vBR = floating ? spr.func_94207_b(pp * 16.0)
                                              : spr.func_94207_b(16.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        // Upright south vertices run top-left (0,np), bottom-left, bottom-right,
                        // top-right (1,pp).
                        SlopeRenderHelper.setupVertex(0.0, np,  1.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(0.0, 0.0, 1.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(1.0, 0.0, 1.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(1.0, pp,  1.0, u16, vTR, 3);
                    }
                    else
                    {
                        // Inverted: the face hangs down from y=1.
                        double vTL = spr.func_94207_b(0.0);
                        // As on the north face, the V span equals the edge height times 16,
                        // measured from the top row of the sprite.
                        double vBL = spr.func_94207_b(np * 16.0);
                        double vBR = spr.func_94207_b(pp * 16.0);
                        double vTR = spr.func_94207_b(0.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(0.0, 1.0,      1.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(0.0, 1.0 - np, 1.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(1.0, 1.0 - pp, 1.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(1.0, 1.0,      1.0, u16, vTR, 3);
                    }
                }
            }
        }

        // West face (X=0): heights nn (Z=0) and np (Z=1)
        if (nn + np > 0.001)
        {
            // Seen from outside the west face, Z=0 is on the left and takes U 0; the edge heights
            // are nn at Z=0 and np at Z=1.
            SlopeRenderHelper.prepareRender(EnumFacing.WEST, sideTex);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = sideTex;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.WEST.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.WEST.func_176745_a()];
                }
                if (spr != null)
                {
                    if (isPositive)
                    {
                        double vTL = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - nn * 16.0);
                        double vTR = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - np * 16.0);
                        double vBL = floating ? spr.func_94207_b(nn * 16.0)
                                              : spr.func_94207_b(16.0);
                        double vBR = floating ? spr.func_94207_b(np * 16.0)
                                              : spr.func_94207_b(16.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(0.0, nn,  0.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(0.0, 0.0, 0.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(0.0, 0.0, 1.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(0.0, np,  1.0, u16, vTR, 3);
                    }
                    else
                    {
                        // Inverted: the face hangs down from y=1.
                        double vTL = spr.func_94207_b(0.0);
                        // Inverted west edges hang to 1 - nn at Z=0 and 1 - np at Z=1.
                        double vBL = spr.func_94207_b(nn * 16.0);
                        double vBR = spr.func_94207_b(np * 16.0);
                        double vTR = spr.func_94207_b(0.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(0.0, 1.0,      0.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(0.0, 1.0 - nn, 0.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(0.0, 1.0 - np, 1.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(0.0, 1.0,      1.0, u16, vTR, 3);
                    }
                }
            }
        }

        // East face (X=1): heights pp (Z=1) and pn (Z=0)
        if (pn + pp > 0.001)
        {
            // Seen from outside the east face, Z=1 is on the left and takes U 0; pp is the left
            // edge height and pn the right.
            SlopeRenderHelper.prepareRender(EnumFacing.EAST, sideTex);
            if (SlopeRenderHelper.currentSide != null)
            {
                TextureAtlasSprite spr = sideTex;
                if (SlopeRenderHelper.faceSprites != null
                        && SlopeRenderHelper.faceSprites[EnumFacing.EAST.func_176745_a()] != null)
                {
                    spr = SlopeRenderHelper.faceSprites[EnumFacing.EAST.func_176745_a()];
                }
                if (spr != null)
                {
                    if (isPositive)
                    {
                        double vTL = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - pp * 16.0);
                        double vTR = floating ? spr.func_94207_b(0.0)
                                              : spr.func_94207_b(16.0 - pn * 16.0);
                        double vBL = floating ? spr.func_94207_b(pp * 16.0)
                                              : spr.func_94207_b(16.0);
                        double vBR = floating ? spr.func_94207_b(pn * 16.0)
                                              : spr.func_94207_b(16.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(1.0, pp,  1.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(1.0, 0.0, 1.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(1.0, 0.0, 0.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(1.0, pn,  0.0, u16, vTR, 3);
                    }
                    else
                    {
                        // Inverted: the face hangs down from y=1.
                        double vTL = spr.func_94207_b(0.0);
                        // The last face follows the same inverted mapping, e.g. pp = 0.5 gives V 0
                        // to 8 down to y=0.5.
                        double vBL = spr.func_94207_b(pp * 16.0);
                        double vBR = spr.func_94207_b(pn * 16.0);
                        double vTR = spr.func_94207_b(0.0);
                        double u0  = spr.func_94214_a(0.0);
                        double u16 = spr.func_94214_a(16.0);
                        SlopeRenderHelper.setupVertex(1.0, 1.0,      1.0, u0,  vTL, 0);
                        SlopeRenderHelper.setupVertex(1.0, 1.0 - pp, 1.0, u0,  vBL, 1);
                        SlopeRenderHelper.setupVertex(1.0, 1.0 - pn, 0.0, u16, vBR, 2);
                        SlopeRenderHelper.setupVertex(1.0, 1.0,      0.0, u16, vTR, 3);
                    }
                }
            }
        }
    }
}
