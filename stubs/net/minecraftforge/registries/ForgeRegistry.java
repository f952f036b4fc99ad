// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** Entries by name in registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

	/** Rejects a null name (NullPointerException), a taken name or an object registered twice (IllegalArgumentException). */
	public void register(V value) {
		ResourceLocation name = value.getRegistryName();
		if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value + ".");
		if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + entries.get(name) + " and " + value + ".");
		if (entries.containsValue(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice.");
		entries.put(name, value);
		onChange(value, true);
	}

	/** Called after an entry is added or removed. */
	protected void onChange(V value, boolean added) {}

	/** Loader hook: removes every entry outside the minecraft namespace. */
	public void removeMods() {
		for (Iterator<Map.Entry<ResourceLocation, V>> it = entries.entrySet().iterator(); it.hasNext();) {
			Map.Entry<ResourceLocation, V> e = it.next();
			if (!"minecraft".equals(e.getKey().func_110624_b())) {
				it.remove();
				onChange(e.getValue(), false);
			}
		}
	}

	public V getValue(ResourceLocation key) { return entries.get(key); }
	public List<V> getValues() { return new ArrayList<V>(entries.values()); }
	public Iterator<V> iterator() { return getValues().iterator(); }
}
