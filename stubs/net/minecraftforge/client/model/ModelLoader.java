// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	private static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	/** The model location of the item at this meta. */
	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		locations(item).put(metadata, model);
	}

	/** Host lookup (RenderItem, Loader report): the item's model location for each meta, by meta. */
	public static Map<Integer, ModelResourceLocation> locations(Item item) {
		return MODELS.computeIfAbsent(item, i -> new TreeMap<Integer, ModelResourceLocation>());
	}

	/** Host reset (Loader.start). */
	public static void reset() { MODELS.clear(); }
}
