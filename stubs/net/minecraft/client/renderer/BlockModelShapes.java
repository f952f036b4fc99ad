// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

/**
 * Models are trivial: each only gives its particle sprite, "minecraft:blocks/<name>" of a vanilla block by meta
 * (the sprite the host's model names), or the missing sprite for AIR, mod blocks and anything not in the atlas.
 */
public class BlockModelShapes {
	/** Sprite per meta (meta modulo the length) for vanilla blocks whose sprite is not simply their registry path. */
	private static final Map<String, String[]> SPRITES = new HashMap<String, String[]>();

	static {
		String[] colors = { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "silver", "cyan",
				"purple", "blue", "brown", "green", "red", "black" };
		put("wool", "wool_colored_", colors);
		put("stained_glass", "glass_", colors);
		put("dirt", "", "dirt", "coarse_dirt", "dirt_podzol_top");
		put("grass", "", "dirt");
		put("mycelium", "", "dirt");
		put("stone", "stone", "", "_granite", "_granite_smooth", "_diorite", "_diorite_smooth", "_andesite", "_andesite_smooth");
		put("sand", "", "sand", "red_sand");
		put("planks", "planks_", "oak", "spruce", "birch", "jungle", "acacia", "big_oak");
		put("sapling", "sapling_", "oak", "spruce", "birch", "jungle", "acacia", "roofed_oak");
		put("leaves", "leaves_", "oak", "spruce", "birch", "jungle");
		put("leaves2", "leaves_", "acacia", "big_oak");
		put("yellow_flower", "flower_", "dandelion");
		put("red_flower", "flower_", "rose", "blue_orchid", "allium", "houstonia", "tulip_red", "tulip_orange",
				"tulip_white", "tulip_pink", "oxeye_daisy");
		put("brown_mushroom", "mushroom_", "brown");
		put("red_mushroom", "mushroom_", "red");
		put("cactus", "", "cactus_side");
		put("fence", "", "planks_oak");
		put("cobblestone_wall", "cobblestone", "", "_mossy");
		put("snow_layer", "", "snow");
		put("torch", "", "torch_on");
		put("crafting_table", "", "crafting_table_front");
	}

	private static void put(String block, String prefix, String... names) {
		String[] a = new String[names.length];
		for (int i = 0; i < a.length; i++) a[i] = prefix + names[i];
		SPRITES.put(block, a);
	}

	/** The vanilla sprite names models can ask for beyond plain registry paths (the atlas registers them). */
	public static Set<String> vanillaSprites() {
		Set<String> out = new TreeSet<String>();
		for (String[] a : SPRITES.values()) out.addAll(Arrays.asList(a));
		return out;
	}

	private final TextureMap map;

	public BlockModelShapes(TextureMap map) {
		this.map = map;
	}

	/** getModelForState */
	public IBakedModel func_178125_b(IBlockState state) {
		final TextureAtlasSprite sprite = sprite(state);
		return () -> sprite;
	}

	/** getTexture */
	public TextureAtlasSprite func_178122_a(IBlockState state) {
		return func_178125_b(state).func_177554_e();
	}

	private TextureAtlasSprite sprite(IBlockState state) {
		Block block = state.func_177230_c();
		ResourceLocation id = block.getRegistryName();
		if (id == null || !"minecraft".equals(id.func_110624_b())) return map.func_174944_f();
		String[] names = SPRITES.get(id.func_110623_a());
		String name = names == null ? id.func_110623_a() : names[block.func_176201_c(state) % names.length];
		return map.func_110572_b("minecraft:blocks/" + name);
	}
}
