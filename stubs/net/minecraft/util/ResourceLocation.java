// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

/**
 * The host keeps "minecraft" for a one-letter namespace, so "a:b" gets namespace minecraft there
 * but "a" here.
 */
public class ResourceLocation {
	private final String namespace, path;

	public ResourceLocation(String location) {
		this(location.indexOf(':') < 0 ? "minecraft" : location.substring(0, location.indexOf(':')), location.substring(location.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path) {
		this.namespace = (namespace.isEmpty() ? "minecraft" : namespace).toLowerCase();
		this.path = path.toLowerCase();
	}

	public String func_110623_a() { return path; }
	public String func_110624_b() { return namespace; }

	@Override
	public String toString() { return namespace + ":" + path; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }

	@Override
	public int hashCode() { return toString().hashCode(); }
}
