// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

import java.util.Set;

public interface IResourceManager {
	/** getResourceDomains */
	Set<String> func_135055_a();
}
