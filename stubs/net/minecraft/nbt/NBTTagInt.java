// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
	private final int data;

	public NBTTagInt(int data) { this.data = data; }

	protected Number value() { return data; }
	public byte func_74732_a() { return 3; }
	public NBTTagInt func_74737_b() { return new NBTTagInt(data); }
}
