// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.renderer;

public class RenderHelper {
	/** disableStandardItemLighting */
	public static void func_74518_a() {}

	/** enableStandardItemLighting */
	public static void func_74519_b() {}
}
