// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Properties compare by identity here; Minecraft's compare value class and name.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final Class<T> valueClass;
	private final String name;
	private final Collection<T> allowed;

	protected PropertyHelper(String name, Class<T> valueClass, Collection<T> allowed) {
		this.valueClass = valueClass;
		this.name = name;
		this.allowed = Collections.unmodifiableList(new ArrayList<T>(allowed));
	}

	public String func_177701_a() { return name; }
	public Class<T> func_177699_b() { return valueClass; }
	public Collection<T> func_177700_c() { return allowed; }

	@Override
	public String toString() { return name; }
}
