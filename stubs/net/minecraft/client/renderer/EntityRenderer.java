// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

public class EntityRenderer {
	/** Test hook: lightmap state. */
	public boolean lightmapEnabled;

	/** enableLightmap */
	public void func_180436_i() { lightmapEnabled = true; }

	/** disableLightmap */
	public void func_175072_h() { lightmapEnabled = false; }
}
