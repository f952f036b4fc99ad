// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.texture;

import java.io.InputStream;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

/** The block atlas. The vanilla block sprites are always present; others come from func_174942_a. */
public class TextureMap {
	public static final ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
	/** Vanilla sprites that no model names but the mod asks for, or plain registry paths of vanilla blocks. */
	private static final String[] VANILLA = { "grass_top", "grass_side", "grass_side_overlay", "mycelium_top",
			"mycelium_side", "dirt_podzol_side", "lever", "cobblestone", "glass", "lapis_block", "gold_block", "iron_block",
			"diamond_block", "emerald_block", "redstone_block", "hardened_clay", "snow" };

	private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<String, TextureAtlasSprite>();
	private final Set<String> vanilla = new TreeSet<String>();
	private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno", 0);
	private int cells = 1;

	public TextureMap() {
		for (String s : VANILLA) vanilla.add("minecraft:blocks/" + s);
		for (String s : BlockModelShapes.vanillaSprites()) vanilla.add("minecraft:blocks/" + s);
		for (String s : vanilla) add(s);
	}

	private TextureAtlasSprite add(String name) {
		TextureAtlasSprite s = new TextureAtlasSprite(name, cells++);
		sprites.put(name, s);
		return s;
	}

	/** registerSprite: the sprite of assets/<ns>/textures/<path>.png, or the missing sprite if that does not load. */
	public TextureAtlasSprite func_174942_a(ResourceLocation location) {
		String name = location.toString();
		TextureAtlasSprite s = sprites.get(name);
		if (s != null) return s;
		String file = "assets/" + location.func_110624_b() + "/textures/" + location.func_110623_a() + ".png";
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		try (InputStream in = (cl != null ? cl : TextureMap.class.getClassLoader()).getResourceAsStream(file)) {
			if (in == null || ImageIO.read(in) == null) return missing;
		} catch (Exception e) {
			return missing;
		}
		return add(name);
	}

	/** getAtlasSprite: never null, the missing sprite for an unknown name. */
	public TextureAtlasSprite func_110572_b(String name) {
		TextureAtlasSprite s = sprites.get(name);
		return s != null ? s : missing;
	}

	/** getMissingSprite */
	public TextureAtlasSprite func_174944_f() { return missing; }

	/** Test hook: every sprite by name. */
	public Map<String, TextureAtlasSprite> sprites() { return Collections.unmodifiableMap(sprites); }

	/** Host stitch (Loader start, resource reload): drops every non-vanilla sprite, then fires TextureStitchEvent.Pre. */
	public void stitch() {
		sprites.keySet().retainAll(vanilla);
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(this));
	}
}
