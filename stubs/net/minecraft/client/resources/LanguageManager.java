// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

import java.util.Collections;

/** Reloads the client Locale (en_us only) when resources reload. */
public class LanguageManager implements IResourceManagerReloadListener {
	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		I18n.locale().func_135022_a(resourceManager, Collections.singletonList("en_us"));
	}
}
