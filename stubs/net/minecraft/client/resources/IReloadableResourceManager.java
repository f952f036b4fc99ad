// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	/** registerReloadListener */
	void func_110542_a(IResourceManagerReloadListener listener);
}
