// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.resources;

import java.util.Set;

public interface IResourceManager {
	/** getResourceDomains */
	Set<String> func_135055_a();
}
