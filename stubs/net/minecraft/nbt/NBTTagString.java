// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) { this.data = data; }

	public byte func_74732_a() { return 8; }
	public NBTTagString func_74737_b() { return this; }
	public String func_150285_a_() { return data; }

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagString && data.equals(((NBTTagString) o).data); }

	@Override
	public int hashCode() { return data.hashCode(); }

	/**
	 * The host escapes quotes and backslashes inside the text, but this stub only wraps it.
	 */
	@Override
	public String toString() { return "\"" + data + "\""; }
}
