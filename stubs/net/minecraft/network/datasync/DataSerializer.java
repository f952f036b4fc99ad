// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
	T func_192717_a(T value);
}
