/*
 * Static, client-only helper that writes axis-aligned box faces straight into a shared
 * BufferBuilder. Callers first set the static state (buffer, world, pos, render bounds, offsets,
 * base colour, optional per-side sprites and turf sprites), then call renderBox or a single
 * renderFace method. Each face method calls prepareRender, which copies the bounds, picks a
 * directional shade, samples light from the world and fills the four corner UVs; four setupVertex
 * calls then write the vertices. The turf helpers classify a tile entity's cover or overlay and
 * supply sprites and tint. renderBox sends turf-looking sprites through renderBoxTurf instead. All
 * state is static, so values set for one box carry over into the next until changed.
 */
package com.norvatec.carpentersblockport.client.renderer.slope;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.OverlayHandler;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Emits block faces with computed coordinates, UVs, shading and lighting
 * directly into a buffer.
 */
@SideOnly(Side.CLIENT)
public class SlopeRenderHelper
{
	/**
	 * Corner labels passed as the last argument of setupVertex by the face methods, in the order
	 * top-left, bottom-left, bottom-right, top-right.
	 */
	public static final int TOP_LEFT = 0;
	public static final int BOTTOM_LEFT = 1;
	public static final int BOTTOM_RIGHT = 2;
	public static final int TOP_RIGHT = 3;
	public static final int SOUTHEAST = 0;
	public static final int NORTHEAST = 1;
	public static final int NORTHWEST = 2;
	public static final int SOUTHWEST = 3;
	public static final int TOP_CENTER = 4;
	public static final int BOTTOM_CENTER = 5;
	public static final int LEFT_CENTER = 6;
	public static final int RIGHT_CENTER = 7;

	/**
	 * Receives every vertex. setupVertex writes position, colour, texture and lightmap in that
	 * order, so the caller must start the buffer with a vertex format holding those elements in
	 * that order.
	 */
	public static BufferBuilder buffer;

	/**
	 * Lightmap coordinates used by setupVertex. computeFaceLighting overwrites them per face;
	 * without world and pos they keep whatever the previous face left.
	 */
	public static int skyLight;
	public static int blockLight;
	/**
	 * Vertex colour before the per-face shade is applied. renderBoxTurf overwrites these for its
	 * passes and restores them afterwards.
	 */
	public static float baseR = 1.0f;
	public static float baseG = 1.0f;
	public static float baseB = 1.0f;

	/**
	 * Lighting is sampled only when both are non-null.
	 */
	public static IBlockAccess world;
	public static BlockPos pos;

	/**
	 * Passed as the second argument of the world's packed-light lookup in computeFaceLighting.
	 */
	public static int minLight = 0;

	public static int[] cornerBrightness = new int[4];

	public static float[] cornerAO = { 1, 1, 1, 1 };

	/**
	 * Box corners in block-local units. They persist between calls until setRenderBounds changes
	 * them.
	 */
	public static double renderMinX = 0D;
	public static double renderMaxX = 1.0D;
	public static double renderMinY = 0D;
	public static double renderMaxY = 1.0D;
	public static double renderMinZ = 0D;
	public static double renderMaxZ = 1.0D;

	/**
	 * Added to every vertex position, and to the bounds in the boundary test that decides which
	 * block lighting is sampled from.
	 */
	public static double offsetX = 0D;
	public static double offsetY = 0D;
	public static double offsetZ = 0D;

	/**
	 * Per-face copy of the render bounds taken by prepareRender and read by the face methods.
	 */
	public static double xMin, xMax, yMin, yMax, zMin, zMax;

	/**
	 * Corner UVs filled by prepareRender through setCornerUV.
	 */
	public static double uTL, vTL, uBL, vBL, uBR, vBR, uTR, vTR;

	/**
	 * Only GL_TRIANGLES triggers the vertex repeat in setupVertex; any other mode emits each vertex
	 * once.
	 */
	public static int drawMode = GL11.GL_QUADS;
	/**
	 * Vertices written since the last duplicate in triangle mode. startDrawing resets it.
	 */
	private static int triVertexCount = 0;

	/**
	 * Directional shade: 0.5 down, 1.0 up, 0.8 north/south, 0.6 west/east.
	 */
	public static float currentLightness = 1.0f;
	/**
	 * Null makes setupVertex drop vertices, which is how a face with no sprite in faceSprites is
	 * left out.
	 */
	public static EnumFacing currentSide = null;
	/**
	 * When non-null, the entry at the side's func_176745_a index replaces the icon argument, and a
	 * null entry hides that face.
	 */
	public static TextureAtlasSprite[] faceSprites = null;

	/**
	 * Values 1 to 3 choose a rotated UV layout for the down and up faces. Any other value uses the
	 * unrotated layout.
	 */
	public static int uvRotateTop = 0;
	public static int uvRotateBottom = 0;
	/**
	 * For side faces, anchors the texture's V range to the top edge instead of following the box
	 * height.
	 */
	public static boolean floatingIcon = false;
	/**
	 * Forces shade 1.0 and lightmap values of 240 for every vertex.
	 */
	public static boolean maxLuminosity = false;

	public static final int TURF_NONE = 0;
	public static final int TURF_GRASS = 1;
	public static final int TURF_MYCELIUM = 2;
	public static final int TURF_PODZOL = 3;
	public static int turfType = TURF_NONE;

	/**
	 * Either this flag or a non-NONE turfType lets renderBox take the turf path.
	 */
	public static boolean hasTurf = false;
	public static TextureAtlasSprite activeCoverSprite = null;

	/**
	 * Turf sprites are preferred over the grass sprites in renderBoxTurf, one slot at a time.
	 */
	public static TextureAtlasSprite turfTop = null, turfSide = null, turfOverlay = null, turfDirt = null;
	public static float turfTintR = 1.0f, turfTintG = 1.0f, turfTintB = 1.0f;
	public static TextureAtlasSprite grassTop = null, grassSide = null, grassOverlay = null, grassDirt = null;
	public static float grassTintR = 1.0f, grassTintG = 1.0f, grassTintB = 1.0f;

	// --- Turf detection helpers ---

	public static int getTurfType(TEBase te)
	{
		if (te == null) return TURF_NONE;

		ItemStack cover = BlockProperties.getCover(te, 6);
		if (cover.func_190926_b())
			cover = BlockProperties.getCover(te, 1);

		int type = getTurfTypeFromStack(cover);
		if (type != TURF_NONE)
			return type;

		// Fall back to grass or mycelium overlays on faces 6 and 1
		for (int s : new int[] { 6, 1 })
		{
			if (te.hasAttribute(TEBase.ATTR_OVERLAY[s]))
			{
				ItemStack overlayStack = te.getAttribute(TEBase.ATTR_OVERLAY[s]);
				OverlayHandler.Overlay overlay = OverlayHandler.getOverlayType(overlayStack);
				if (overlay == OverlayHandler.Overlay.GRASS) return TURF_GRASS;
				if (overlay == OverlayHandler.Overlay.MYCELIUM) return TURF_MYCELIUM;
			}
		}

		return TURF_NONE;
	}

	/**
	 * Maps a stack's block to a turf type. The third block counts as podzol only when either of
	 * the stack's value accessors returns 2. Null or func_190926_b stacks give TURF_NONE.
	 */
	public static int getTurfTypeFromStack(ItemStack stack)
	{
		if (stack == null || stack.func_190926_b()) return TURF_NONE;

		Block b = BlockProperties.toBlock(stack);
		if (b == Blocks.field_150349_c) return TURF_GRASS;
		if (b == Blocks.field_150391_bh) return TURF_MYCELIUM;
		if (b == Blocks.field_150346_d && (stack.func_77952_i() == 2 || stack.func_77960_j() == 2))
			return TURF_PODZOL;
		return TURF_NONE;
	}

	/**
	 * Looks up the vanilla top texture by atlas name. Returns null for TURF_NONE or any unknown
	 * type.
	 */
	public static TextureAtlasSprite getTurfTopSprite(int turfType)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (turfType == TURF_GRASS)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/grass_top");
		if (turfType == TURF_MYCELIUM)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/mycelium_top");
		if (turfType == TURF_PODZOL)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/dirt_podzol_top");
		return null;
	}

	/**
	 * Same lookup as getTurfTopSprite, for the side texture.
	 */
	public static TextureAtlasSprite getTurfSideSprite(int turfType)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (turfType == TURF_GRASS)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/grass_side");
		if (turfType == TURF_MYCELIUM)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/mycelium_side");
		if (turfType == TURF_PODZOL)
			return mc.func_147117_R().func_110572_b("minecraft:blocks/dirt_podzol_side");
		return null;
	}

	/**
	 * For grass, the vanilla overlay is used when func_71375_t is true; otherwise the registry's
	 * fast icon is used, or the vanilla overlay if that icon is unset. Mycelium and podzol use
	 * their registry icon, or an atlas lookup by name when it is null.
	 */
	public static TextureAtlasSprite getTurfOverlaySprite(int turfType)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (turfType == TURF_GRASS)
		{
			return (Minecraft.func_71375_t())
				? mc.func_147117_R().func_110572_b("minecraft:blocks/grass_side_overlay")
				: (IconRegistry.icon_overlay_fast_grass_side != null
					? IconRegistry.icon_overlay_fast_grass_side
					: mc.func_147117_R().func_110572_b("minecraft:blocks/grass_side_overlay"));
		}
		if (turfType == TURF_MYCELIUM)
			return IconRegistry.icon_overlay_mycelium_side != null
				? IconRegistry.icon_overlay_mycelium_side
				: mc.func_147117_R().func_110572_b("carpentersblockport:blocks/overlay/overlay_mycelium_side");
		if (turfType == TURF_PODZOL)
			return IconRegistry.icon_overlay_podzol_side != null
				? IconRegistry.icon_overlay_podzol_side
				: mc.func_147117_R().func_110572_b("carpentersblockport:blocks/overlay/overlay_podzol_side");
		return null;
	}

	/**
	 * Returns RGB multipliers in 0..1. Dyed blocks and non-grass types get white. Grass takes the
	 * block-colour result at pos, or the colourizer value at (0.5, 1.0) when that is -1. For
	 * example, 0x79C05A unpacks to 121/255≈0.475, 192/255≈0.753 and 90/255≈0.353.
	 */
	public static float[] getTurfTint(int turfType, IBlockAccess world, BlockPos pos, boolean isDyed)
	{
		if (isDyed) return new float[] { 1, 1, 1 };
		if (turfType == TURF_GRASS)
		{
			Minecraft mc = Minecraft.func_71410_x();
			int grassColor = -1;
			if (world != null && pos != null)
				grassColor = mc.func_184125_al().func_186724_a(
					Blocks.field_150349_c.func_176223_P(), world, pos, 0);
			if (grassColor == -1)
				grassColor = ColorizerGrass.func_77480_a(0.5, 1.0);
			return new float[] {
				((grassColor >> 16) & 0xFF) / 255.0f,
				((grassColor >> 8) & 0xFF) / 255.0f,
				(grassColor & 0xFF) / 255.0f };
		}
		return new float[] { 1, 1, 1 };
	}

	// --- Core rendering methods ---

	public static void setRenderBounds(double minX, double minY, double minZ,
								   double maxX, double maxY, double maxZ)
	{
		renderMinX = minX;
		renderMinY = minY;
		renderMinZ = minZ;
		renderMaxX = maxX;
		renderMaxY = maxY;
		renderMaxZ = maxZ;
	}

	/**
	 * Must run at the start of each batch, so the triangle-mode duplicate lands on every third
	 * vertex of that batch.
	 */
	public static void startDrawing(int inDrawMode)
	{
		drawMode = inDrawMode;
		triVertexCount = 0;
	}

	private static void setCornerUV(double newUTL, double newVTL,
			double newUBL, double newVBL, double newUBR, double newVBR,
			double newUTR, double newVTR)
	{
		uTL = newUTL;
		vTL = newVTL;
		uBL = newUBL;
		vBL = newVBL;
		uBR = newUBR;
		vBR = newVBR;
		uTR = newUTR;
		vTR = newVTR;
	}

	/**
	 * Sets up one face for the following setupVertex calls. Order matters: sprite override, then
	 * bounds copy, shade and light, then UVs. Returning early with currentSide null makes the
	 * face's four vertex calls write nothing.
	 */
	public static void prepareRender(EnumFacing side, TextureAtlasSprite icon)
	{
		if (faceSprites != null)
		{
			if (side != null)
				icon = faceSprites[side.func_176745_a()];
			if (icon == null)
			{
				currentSide = null;
				return;
			}
		}

		currentSide = side;
		xMin = renderMinX;
		xMax = renderMaxX;
		yMin = renderMinY;
		yMax = renderMaxY;
		zMin = renderMinZ;
		zMax = renderMaxZ;

		switch (side)
		{
			case DOWN:
				currentLightness = 0.5f;
				break;
			case UP:
				currentLightness = 1.0f;
				break;
			case NORTH:
			case SOUTH:
				currentLightness = 0.8f;
				break;
			case WEST:
			case EAST:
				currentLightness = 0.6f;
				break;
			default:
				break;
		}

		if (world != null && pos != null)
		{
			computeFaceLighting(side);
		}

		// A missing sprite falls back to the atlas sprite from func_174944_f, so UVs can still be
		// computed.
		if (icon == null)
			icon = Minecraft.func_71410_x().func_147117_R().func_174944_f();

		double uMin, uMax, vMin, vMax;

		// Shift the bounds by the floor of each axis minimum so the UVs are
		// computed relative to the containing unit block.
		double bMinX = renderMinX - Math.floor(renderMinX);
		// Each maximum subtracts the floor of the minimum, not of itself. A box from 1.25 to 1.75
		// maps to 0.25 to 0.75 (pixels 4 to 12), while one from 0.5 to 1.5 maps to 0.5 to 1.5
		// (pixels 8 to 24).
		double bMaxX = renderMaxX - Math.floor(renderMinX);
		double bMinY = renderMinY - Math.floor(renderMinY);
		double bMaxY = renderMaxY - Math.floor(renderMinY);
		double bMinZ = renderMinZ - Math.floor(renderMinZ);
		double bMaxZ = renderMaxZ - Math.floor(renderMinZ);

		// UVs are pixel positions on a 16-unit scale, passed through the sprite's func_94214_a for
		// U and func_94207_b for V. setCornerUV takes them in top-left, bottom-left, bottom-right,
		// top-right order, and the rotation cases only permute and mirror which bound feeds which
		// corner.
		switch (side)
		{
			case DOWN:
				switch (uvRotateBottom)
				{
					case 1:
						uMin = icon.func_94214_a(16.0D - bMaxZ * 16.0D);
						uMax = icon.func_94214_a(16.0D - bMinZ * 16.0D);
						vMin = icon.func_94207_b(bMinX * 16.0D);
						vMax = icon.func_94207_b(bMaxX * 16.0D);
						setCornerUV(uMin, vMax, uMax, vMax, uMax, vMin, uMin, vMin);
						break;
					case 2:
						uMin = icon.func_94214_a(16.0D - bMinX * 16.0D);
						uMax = icon.func_94214_a(16.0D - bMaxX * 16.0D);
						vMin = icon.func_94207_b(16.0D - bMinZ * 16.0D);
						vMax = icon.func_94207_b(16.0D - bMaxZ * 16.0D);
						setCornerUV(uMax, vMax, uMax, vMin, uMin, vMin, uMin, vMax);
						break;
					case 3:
						uMin = icon.func_94214_a(bMaxZ * 16.0D);
						uMax = icon.func_94214_a(bMinZ * 16.0D);
						vMin = icon.func_94207_b(16.0D - bMinX * 16.0D);
						vMax = icon.func_94207_b(16.0D - bMaxX * 16.0D);
						setCornerUV(uMin, vMax, uMax, vMax, uMax, vMin, uMin, vMin);
						break;
					default:
						uMin = icon.func_94214_a(bMinX * 16.0D);
						uMax = icon.func_94214_a(bMaxX * 16.0D);
						vMin = icon.func_94207_b(bMinZ * 16.0D);
						vMax = icon.func_94207_b(bMaxZ * 16.0D);
						setCornerUV(uMax, vMax, uMax, vMin, uMin, vMin, uMin, vMax);
						break;
				}
				break;
			case UP:
				switch (uvRotateTop)
				{
					case 1:
						uMin = icon.func_94214_a(bMaxZ * 16.0D);
						uMax = icon.func_94214_a(bMinZ * 16.0D);
						vMin = icon.func_94207_b(16.0D - bMinX * 16.0D);
						vMax = icon.func_94207_b(16.0D - bMaxX * 16.0D);
						setCornerUV(uMin, vMax, uMax, vMax, uMax, vMin, uMin, vMin);
						break;
					case 2:
						uMin = icon.func_94214_a(16.0D - bMinX * 16.0D);
						uMax = icon.func_94214_a(16.0D - bMaxX * 16.0D);
						vMin = icon.func_94207_b(16.0D - bMinZ * 16.0D);
						vMax = icon.func_94207_b(16.0D - bMaxZ * 16.0D);
						setCornerUV(uMax, vMax, uMax, vMin, uMin, vMin, uMin, vMax);
						break;
					case 3:
						uMin = icon.func_94214_a(16.0D - bMaxZ * 16.0D);
						uMax = icon.func_94214_a(16.0D - bMinZ * 16.0D);
						vMin = icon.func_94207_b(bMinX * 16.0D);
						vMax = icon.func_94207_b(bMaxX * 16.0D);
						setCornerUV(uMin, vMax, uMax, vMax, uMax, vMin, uMin, vMin);
						break;
					default:
						uMin = icon.func_94214_a(bMinX * 16.0D);
						uMax = icon.func_94214_a(bMaxX * 16.0D);
						vMin = icon.func_94207_b(bMinZ * 16.0D);
						vMax = icon.func_94207_b(bMaxZ * 16.0D);
						setCornerUV(uMax, vMax, uMax, vMin, uMin, vMin, uMin, vMax);
						break;
				}
				break;
			case NORTH:
				uMin = icon.func_94214_a(16.0D - bMaxX * 16.0D);
				uMax = icon.func_94214_a(16.0D - bMinX * 16.0D);
				// With floatingIcon and a 0 to 0.25 tall box, vMin becomes 16-(0.75·16)=4 and vMax
				// 0, so the top strip of the texture shows. Without it, the values are 16 and 12,
				// the bottom strip.
				vMin = icon.func_94207_b(16.0D - (floatingIcon ? (1.0D - (bMaxY - bMinY)) : bMinY) * 16.0D);
				vMax = icon.func_94207_b(16.0D - (floatingIcon ? 1.0D : bMaxY) * 16.0D);
				setCornerUV(uMin, vMax, uMin, vMin, uMax, vMin, uMax, vMax);
				break;
			case SOUTH:
				uMin = icon.func_94214_a(bMinX * 16.0D);
				uMax = icon.func_94214_a(bMaxX * 16.0D);
				vMin = icon.func_94207_b(16.0D - (floatingIcon ? (1.0D - (bMaxY - bMinY)) : bMinY) * 16.0D);
				vMax = icon.func_94207_b(16.0D - (floatingIcon ? 1.0D : bMaxY) * 16.0D);
				setCornerUV(uMin, vMax, uMin, vMin, uMax, vMin, uMax, vMax);
				break;
			case WEST:
				uMin = icon.func_94214_a(bMinZ * 16.0D);
				uMax = icon.func_94214_a(bMaxZ * 16.0D);
				vMax = icon.func_94207_b(16.0D - (floatingIcon ? 1.0D : bMaxY) * 16.0D);
				vMin = icon.func_94207_b(16.0D - (floatingIcon ? (1.0D - (bMaxY - bMinY)) : bMinY) * 16.0D);
				setCornerUV(uMin, vMax, uMin, vMin, uMax, vMin, uMax, vMax);
				break;
			case EAST:
				uMin = icon.func_94214_a(16.0D - bMaxZ * 16.0D);
				uMax = icon.func_94214_a(16.0D - bMinZ * 16.0D);
				vMax = icon.func_94207_b(16.0D - (floatingIcon ? 1.0D : bMaxY) * 16.0D);
				vMin = icon.func_94207_b(16.0D - (floatingIcon ? (1.0D - (bMaxY - bMinY)) : bMinY) * 16.0D);
				setCornerUV(uMin, vMax, uMin, vMin, uMax, vMin, uMax, vMax);
				break;
			default:
				break;
		}
	}

	/**
	 * Does the same setup as prepareRender but leaves UVs to the caller. It returns the sprite to
	 * use, or null when faceSprites hides the side. Here the override applies whatever the side,
	 * and any side other than down, up, north or south gets shade 0.6.
	 */
	public static TextureAtlasSprite beginCustomFace(EnumFacing side, TextureAtlasSprite icon)
	{
		if (faceSprites != null)
		{
			icon = faceSprites[side.func_176745_a()];
			if (icon == null)
			{
				currentSide = null;
				return null;
			}
		}
		currentSide = side;
		xMin = renderMinX;
		xMax = renderMaxX;
		yMin = renderMinY;
		yMax = renderMaxY;
		zMin = renderMinZ;
		zMax = renderMaxZ;
		switch (side)
		{
			case DOWN:
				currentLightness = 0.5F;
				break;
			case UP:
				currentLightness = 1.0F;
				break;
			case NORTH:
			case SOUTH:
				currentLightness = 0.8F;
				break;
			default:
				currentLightness = 0.6F;
		}
		if (world != null && pos != null)
			computeFaceLighting(side);
		if (icon == null)
			icon = Minecraft.func_71410_x().func_147117_R().func_174944_f();
		return icon;
	}

	/**
	 * Picks the neighbour across the face only when the face touches the block boundary within
	 * 0.001. A full-height top (maxY 1.0, offset 0) samples the block above; a slab top at 0.5
	 * samples pos itself.
	 */
	private static void computeFaceLighting(EnumFacing side)
	{
		BlockPos samplePos = pos;
		switch (side)
		{
			case DOWN:
				if (renderMinY + offsetY <= 0.001D)
					samplePos = pos.func_177977_b();
				break;
			case UP:
				if (renderMaxY + offsetY >= 0.999D)
					samplePos = pos.func_177984_a();
				break;
			case NORTH:
				if (renderMinZ + offsetZ <= 0.001D)
					samplePos = pos.func_177978_c();
				break;
			case SOUTH:
				if (renderMaxZ + offsetZ >= 0.999D)
					samplePos = pos.func_177968_d();
				break;
			case WEST:
				if (renderMinX + offsetX <= 0.001D)
					samplePos = pos.func_177976_e();
				break;
			case EAST:
				if (renderMaxX + offsetX >= 0.999D)
					samplePos = pos.func_177974_f();
				break;
			default:
				break;
		}
		// Sample light from the neighbour on the face's side when the face lies
		// on the block boundary; if that neighbour is opaque, fall back to the
		// block's own position.
		if (samplePos != pos && world.func_180495_p(samplePos).func_185914_p())
			samplePos = pos;
		// Packed light: sky in the high 16 bits, block in the low 16. For example, (240<<16)|64
		// gives sky 240 and block 64.
		int combined = world.func_175626_b(samplePos, minLight);
		skyLight = (combined >> 16) & 0xFFFF;
		blockLight = combined & 0xFFFF;
	}

	/**
	 * Writes one vertex at the position plus offset, with colour = base colour × shade and the
	 * current lightmap values. It does nothing while currentSide is null.
	 */
	public static void setupVertex(double x, double y, double z,
							   double u, double v, int corner)
	{
		if (currentSide == null) return;
		float lightness = maxLuminosity ? 1.0f : currentLightness;
		float r = baseR * lightness;
		float g = baseG * lightness;
		float b = baseB * lightness;

		// Full brightness overrides world lighting
		int sky = maxLuminosity ? 240 : skyLight;
		int blk = maxLuminosity ? 240 : blockLight;

		buffer.func_181662_b(x + offsetX, y + offsetY, z + offsetZ)
			.func_181666_a(r, g, b, 1.0f)
			.func_187315_a(u, v)
			.func_187314_a(sky, blk)
			.func_181675_d();

		// GL_TRIANGLES: repeat every third vertex
		if (drawMode == GL11.GL_TRIANGLES)
		{
			// Trace: calls 1, 2 and 3 write a, b, c, c, and call 4 starts a new count. The count
			// runs across faces and is cleared only here and in startDrawing.
			triVertexCount++;
			if (triVertexCount > 2)
			{
				buffer.func_181662_b(x + offsetX, y + offsetY, z + offsetZ)
					.func_181666_a(r, g, b, 1.0f)
					.func_187315_a(u, v)
					.func_187314_a(sky, blk)
					.func_181675_d();
				triVertexCount = 0;
			}
		}
	}

	/**
	 * Each face method prepares the side, then writes the corners with the UVs that prepareRender
	 * assigned to them. A hidden face writes nothing.
	 */
	public static void renderFaceYNeg(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.DOWN, icon);
		setupVertex(xMin, yMin, zMax, uTR, vTR, TOP_RIGHT);
		setupVertex(xMin, yMin, zMin, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMax, yMin, zMin, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMax, yMin, zMax, uTL, vTL, TOP_LEFT);
	}

	public static void renderFaceYPos(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.UP, icon);
		setupVertex(xMax, yMax, zMax, uTL, vTL, TOP_LEFT);
		setupVertex(xMax, yMax, zMin, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMin, yMax, zMin, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMin, yMax, zMax, uTR, vTR, TOP_RIGHT);
	}

	public static void renderFaceZNeg(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.NORTH, icon);
		setupVertex(xMax, yMax, zMin, uTL, vTL, TOP_LEFT);
		setupVertex(xMax, yMin, zMin, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMin, yMin, zMin, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMin, yMax, zMin, uTR, vTR, TOP_RIGHT);
	}

	public static void renderFaceZPos(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.SOUTH, icon);
		setupVertex(xMin, yMax, zMax, uTL, vTL, TOP_LEFT);
		setupVertex(xMin, yMin, zMax, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMax, yMin, zMax, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMax, yMax, zMax, uTR, vTR, TOP_RIGHT);
	}

	public static void renderFaceXNeg(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.WEST, icon);
		setupVertex(xMin, yMax, zMin, uTL, vTL, TOP_LEFT);
		setupVertex(xMin, yMin, zMin, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMin, yMin, zMax, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMin, yMax, zMax, uTR, vTR, TOP_RIGHT);
	}

	public static void renderFaceXPos(TextureAtlasSprite icon)
	{
		prepareRender(EnumFacing.EAST, icon);
		setupVertex(xMax, yMax, zMax, uTL, vTL, TOP_LEFT);
		setupVertex(xMax, yMin, zMax, uBL, vBL, BOTTOM_LEFT);
		setupVertex(xMax, yMin, zMin, uBR, vBR, BOTTOM_RIGHT);
		setupVertex(xMax, yMax, zMin, uTR, vTR, TOP_RIGHT);
	}

	/**
	 * Faces are drawn in the order down, up, north, south, west, east. The turf path replaces the
	 * given icon entirely with the turf or grass sprites.
	 */
	public static void renderBox(TextureAtlasSprite icon)
	{
		if ((turfType != TURF_NONE || hasTurf) && isTurfTarget(icon))
		{
			renderBoxTurf();
			return;
		}

		renderFaceYNeg(icon);
		renderFaceYPos(icon);
		renderFaceZNeg(icon);
		renderFaceZPos(icon);
		renderFaceXNeg(icon);
		renderFaceXPos(icon);
	}

	/**
	 * Returns true if the given sprite should be rendered through
	 * {@link #renderBoxTurf}: the active cover sprite, one of the turf or
	 * grass sprites, or a sprite whose name refers to a dirt or turf texture.
	 */
	private static boolean isTurfTarget(TextureAtlasSprite icon)
	{
		// A null sprite never counts as turf.
		if (icon == null)
			return false;

		if (icon == activeCoverSprite)
			return true;

		if (icon == turfDirt || icon == turfTop || icon == turfSide || icon == turfOverlay)
			return true;
		if (icon == grassDirt || icon == grassTop || icon == grassSide || icon == grassOverlay)
			return true;

		// Other sprites: match by texture name
		String name = icon.func_94215_i();
		if (name == null) return false;
		// Case-sensitive substring test on the sprite's func_94215_i name, so any name containing
		// one of these words matches.
		return name.contains("dirt")
			|| name.contains("grass")
			|| name.contains("mycelium")
			|| name.contains("podzol");
	}

	/**
	 * Dispatches to {@link #renderBoxTurf()}.
	 */
	public static void renderBoxGrass()
	{
		renderBoxTurf();
	}

	/**
	 * Renders a single element box using the turf sprites, falling back to the
	 * grass sprites. The bottom uses the dirt texture, the top the tinted top
	 * texture, and the sides the side texture with the tinted overlay on top.
	 */
	public static void renderBoxTurf()
	{
		// Saves the caller's colour so the tinted passes can multiply it and the end can restore
		// it.
		float origR = baseR, origG = baseG, origB = baseB;

		TextureAtlasSprite downSprite = (turfDirt != null) ? turfDirt : grassDirt;
		TextureAtlasSprite upSprite = (turfTop != null) ? turfTop : grassTop;
		TextureAtlasSprite sideSprite = (turfSide != null) ? turfSide : grassSide;
		TextureAtlasSprite overSprite = (turfOverlay != null) ? turfOverlay : grassOverlay;

		// Bottom face — dirt base without tint
		baseR = 1.0f; baseG = 1.0f; baseB = 1.0f;
		renderFaceYNeg(downSprite);

		// Top face — top texture with turf tint
		baseR = origR * turfTintR;
		baseG = origG * turfTintG;
		baseB = origB * turfTintB;
		renderFaceYPos(upSprite);

		// Side faces — side texture without tint (base for overlay)
		baseR = 1.0f; baseG = 1.0f; baseB = 1.0f;
		renderFaceZNeg(sideSprite);
		renderFaceZPos(sideSprite);
		renderFaceXNeg(sideSprite);
		renderFaceXPos(sideSprite);

		// Side faces — tinted overlay drawn over the side texture
		if (overSprite != null)
		{
			baseR = origR * turfTintR;
			baseG = origG * turfTintG;
			baseB = origB * turfTintB;
			// Anchors the overlay to the top edge of each side, then clears the flag so later
			// faces map normally.
			floatingIcon = true;
			renderFaceZNeg(overSprite);
			renderFaceZPos(overSprite);
			renderFaceXNeg(overSprite);
			renderFaceXPos(overSprite);
			floatingIcon = false;
		}

		// Restores the caller's colour, because it is static and would otherwise tint every later
		// box.
		baseR = origR; baseG = origG; baseB = origB;
	}

	public static void renderBox(double minX, double minY, double minZ,
							 double maxX, double maxY, double maxZ,
							 TextureAtlasSprite icon)
	{
		// The new bounds stay in effect after this call returns.
		setRenderBounds(minX, minY, minZ, maxX, maxY, maxZ);
		renderBox(icon);
	}
}
