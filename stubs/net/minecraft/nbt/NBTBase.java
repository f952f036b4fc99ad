// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

public abstract class NBTBase {
	/** getId: 1 byte, 2 short, 3 int, 8 string, 9 list, 10 compound. */
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	public String func_150285_a_() { return toString(); }
}
