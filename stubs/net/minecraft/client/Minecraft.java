// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

public class Minecraft {
	private static Minecraft instance;
	/** Test hooks behind func_71379_u / func_71375_t. */
	public static boolean ambientOcclusion = true, fancyGraphics = true;
	/** Test hook: the texture bound last (TESR bindTexture, Render bindEntityTexture). */
	public static ResourceLocation lastBoundTexture;

	/** entityRenderer */
	public EntityRenderer field_71460_t = new EntityRenderer();
	private final TextureMap textureMap = new TextureMap();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(new BlockModelShapes(textureMap));
	private final BlockColors blockColors = new BlockColors();
	private final RenderManager renderManager = new RenderManager();
	private final RenderItem renderItem = new RenderItem();
	private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();

	private Minecraft() {
		resourceManager.func_110542_a(new LanguageManager());
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		// Minecraft's getter just returns the running client, but here the first call builds one
		// through reset(), which also restores the test hooks and clears the matrix depth and
		// tessellator.
		if (instance == null) reset();
		return instance;
	}

	/** Host reset (Loader.start): a new client with fresh atlas, colours, buffers and a reloaded locale. */
	public static void reset() {
		ambientOcclusion = true;
		fancyGraphics = true;
		lastBoundTexture = null;
		GlStateManager.matrixDepth = 0;
		Tessellator.reset();
		instance = new Minecraft();
	}

	/** isAmbientOcclusionEnabled */
	public static boolean func_71379_u() { return ambientOcclusion; }

	/** isFancyGraphicsEnabled */
	public static boolean func_71375_t() { return fancyGraphics; }

	/** getResourceManager */
	public IResourceManager func_110442_L() { return resourceManager; }

	/** getTextureMapBlocks */
	public TextureMap func_147117_R() { return textureMap; }

	/** getBlockRendererDispatcher */
	public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }

	/** getBlockColors */
	public BlockColors func_184125_al() { return blockColors; }

	/** getRenderManager */
	public RenderManager func_175598_ae() { return renderManager; }

	/** getRenderItem */
	public RenderItem func_175599_af() { return renderItem; }
}
