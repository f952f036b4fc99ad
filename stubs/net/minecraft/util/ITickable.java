// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.util;

public interface ITickable {
	void func_73660_a();
}
