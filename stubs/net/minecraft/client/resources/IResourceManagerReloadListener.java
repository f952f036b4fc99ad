// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
	/** onResourceManagerReload */
	void func_110549_a(IResourceManager resourceManager);
}
