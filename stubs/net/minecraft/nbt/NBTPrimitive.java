// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

/** A number tag (byte, short and int tags share this body). */
public abstract class NBTPrimitive extends NBTBase {
	protected abstract Number value();

	public int func_150287_d() { return value().intValue(); }

	@Override
	public boolean equals(Object o) { return o instanceof NBTPrimitive && func_74732_a() == ((NBTBase) o).func_74732_a() && value().equals(((NBTPrimitive) o).value()); }

	@Override
	public int hashCode() { return value().hashCode(); }

	@Override
	public String toString() { return String.valueOf(value()); }
}
