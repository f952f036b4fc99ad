// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class LanguageMap {
	private static final Pattern NUMERIC_VARIABLE = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
	/** The singleton (read by reflection under this name). */
	private static LanguageMap field_74817_a = new LanguageMap();
	/** key to translation (read by reflection under this name). */
	private final Map<String, String> field_74816_c = new HashMap<String, String>();

	/** getInstance. */
	static LanguageMap func_74808_a() { return field_74817_a; }

	/** Forge: reads key=value lines (blank lines and # comments skipped) into the singleton's map. */
	public static void inject(InputStream stream) { inject(field_74817_a, stream); }

	private static void inject(LanguageMap map, InputStream stream) {
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			String line;
			while ((line = r.readLine()) != null) {
				if (line.isEmpty() || line.charAt(0) == '#') continue;
				int i = line.indexOf('=');
				if (i <= 0) continue;
				map.field_74816_c.put(line.substring(0, i), NUMERIC_VARIABLE.matcher(line.substring(i + 1)).replaceAll("%$1s"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** translateKey: the translation, or the key itself. */
	public String func_74805_b(String key) {
		String s = field_74816_c.get(key);
		return s == null ? key : s;
	}

	public boolean func_94520_b(String key) { return field_74816_c.containsKey(key); }
}
