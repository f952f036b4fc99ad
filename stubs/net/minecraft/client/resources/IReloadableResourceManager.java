// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	/** registerReloadListener */
	void func_110542_a(IResourceManagerReloadListener listener);
}
