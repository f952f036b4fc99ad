// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
	T func_192717_a(T value);
}
