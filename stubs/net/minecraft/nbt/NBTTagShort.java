// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
	private final short data;

	public NBTTagShort(short data) { this.data = data; }

	protected Number value() { return data; }
	public byte func_74732_a() { return 2; }
	public NBTTagShort func_74737_b() { return new NBTTagShort(data); }
}
