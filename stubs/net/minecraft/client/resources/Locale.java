// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Pattern;

public class Locale {
	private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
	/** properties (read by the mod through reflection) */
	private final Map<String, String> field_135032_a = new HashMap<String, String>();

	/** loadLocaleDataFiles: clears, then reads assets/<domain>/lang/<language>.lang of every domain. */
	public synchronized void func_135022_a(IResourceManager resourceManager, List<String> languages) {
		field_135032_a.clear();
		for (String lang : languages) {
			for (String domain : resourceManager.func_135055_a()) {
				try {
					Enumeration<URL> files = Thread.currentThread().getContextClassLoader()
							.getResources("assets/" + domain + "/lang/" + lang + ".lang");
					while (files.hasMoreElements()) load(files.nextElement());
				} catch (Exception e) {
					// Any read error ends the whole load with an exception here, and files come
					// from the class path; the host reads through the resource manager and skips a
					// language file it cannot read.
					throw new RuntimeException("Cannot read lang files of " + domain, e);
				}
			}
		}
	}

	private void load(URL url) throws Exception {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				if (line.isEmpty() || line.charAt(0) == '#' || eq < 0) continue;
				field_135032_a.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
			}
		}
	}

	/** formatMessage */
	public String func_135023_a(String key, Object[] args) {
		String s = field_135032_a.get(key);
		if (s == null) s = key;
		try {
			return String.format(s, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + s;
		}
	}
}
