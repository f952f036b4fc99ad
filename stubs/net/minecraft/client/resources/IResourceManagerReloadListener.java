// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
	/** onResourceManagerReload */
	void func_110549_a(IResourceManager resourceManager);
}
