// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/** An entity's synced values (kept only: the stand-in has no client entities). */
public class EntityDataManager {
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();
	private final Map<DataParameter<?>, Object> entries = new HashMap<DataParameter<?>, Object>();

	/** createKey: a new parameter id for the class. */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> c, DataSerializer<T> serializer) {
		Integer i = NEXT_ID.get(c);
		NEXT_ID.put(c, i == null ? 1 : i + 1);
		return new DataParameter<T>(i == null ? 0 : i, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) { entries.put(key, value); }

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!entries.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a());
		return (T) entries.get(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		func_187225_a(key);
		entries.put(key, key.func_187156_b().func_192717_a(value));
	}
}
