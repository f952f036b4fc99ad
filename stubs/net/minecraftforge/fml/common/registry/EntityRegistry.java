// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
	private static final List<Entry> ENTRIES = new ArrayList<Entry>();

	public static class Entry {
		public final ResourceLocation name;
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int id;
		public final Object mod;
		public final int trackingRange;
		public final int updateFrequency;
		public final boolean sendsVelocityUpdates;

		Entry(ResourceLocation name, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
				int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
			this.name = name;
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.id = id;
			this.mod = mod;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}

	/**
	 * The mod object is kept as given; Forge resolves it to its mod container.
	 */
	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> entityClass, String entityName,
			int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		for (Entry e : ENTRIES)
			if (e.name.equals(name) || (e.mod == mod && e.id == id))
				throw new IllegalArgumentException("Duplicate entity registration: " + name + " / id " + id);
		ENTRIES.add(new Entry(name, entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
	}

	/** Test hook: every registered entity, in registration order. */
	public static List<Entry> entries() {
		return ENTRIES;
	}

	/** Host reset (Loader.start). */
	public static void reset() {
		ENTRIES.clear();
	}
}
