// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

public class RenderHelper {
	/** disableStandardItemLighting */
	public static void func_74518_a() {}

	/** enableStandardItemLighting */
	public static void func_74519_b() {}
}
