// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

/** The client-side translation entry point, backed by the Locale that LanguageManager fills. */
public class I18n {
	/** i18nLocale (read by the mod through reflection) */
	private static Locale field_135054_a = new Locale();

	static Locale locale() { return field_135054_a; }

	/** format */
	public static String func_135052_a(String key, Object... args) {
		return field_135054_a.func_135023_a(key, args);
	}
}
