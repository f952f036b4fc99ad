// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
	private final byte data;

	public NBTTagByte(byte data) { this.data = data; }

	protected Number value() { return data; }
	public byte func_74732_a() { return 1; }
	public NBTTagByte func_74737_b() { return new NBTTagByte(data); }
}
