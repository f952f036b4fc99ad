// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
	private static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES =
			new LinkedHashMap<ResourceLocation, Class<? extends TileEntity>>();

	public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation id) {
		if (TILE_ENTITIES.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id: " + id);
		TILE_ENTITIES.put(id, type);
	}

	/** The id a tile entity class was registered under, or null (TileEntity NBT writes it as "id"). */
	public static ResourceLocation getTileEntityId(Class<? extends TileEntity> type) {
		for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : TILE_ENTITIES.entrySet())
			if (e.getValue() == type) return e.getKey();
		return null;
	}

	/** The class registered under the id, or null. */
	public static Class<? extends TileEntity> getTileEntityClass(ResourceLocation id) {
		return TILE_ENTITIES.get(id);
	}

	/** Test hook: every registered tile entity, in registration order. */
	public static Map<ResourceLocation, Class<? extends TileEntity>> tileEntities() {
		return Collections.unmodifiableMap(TILE_ENTITIES);
	}

	/** Host reset (Loader.start). */
	public static void reset() {
		TILE_ENTITIES.clear();
	}
}
