// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plain text file: "category {", then "    # comment" and "    T:key=value" lines (T = B, I or S), then "}".
 * Categories are lower-cased, as in the host. Keys read from the file are kept and written back by save.
 */
public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		// Forge creates a missing config file and its folders as soon as the Configuration is
		// built; this stub only reads a file that already exists and writes nothing until save.
		if (file.isFile()) load();
	}

	private void load() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String category = null;
			String line;
			while ((line = in.readLine()) != null) {
				String t = line.trim();
				if (t.isEmpty() || t.startsWith("#")) continue;
				if (t.endsWith("{")) {
					category = t.substring(0, t.length() - 1).trim().toLowerCase(Locale.ENGLISH);
				} else if (t.equals("}")) {
					category = null;
				} else if (category != null && t.indexOf('=') > 0) {
					String key = t.substring(0, t.indexOf('=')).trim();
					char type = 'S';
					if (key.length() > 2 && key.charAt(1) == ':') {
						type = key.charAt(0);
						key = key.substring(2);
					}
					String v = t.substring(t.indexOf('=') + 1);
					category(category).put(key, new Property(type, v, v));
				}
			}
		} catch (IOException e) {
			// Here a read failure throws, unlike Forge, which renames the unreadable file aside
			// and loads again from an empty configuration.
			throw new RuntimeException("Cannot read config " + file, e);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> cat = categories.get(name);
		if (cat == null) categories.put(name, cat = new TreeMap<String, Property>());
		return cat;
	}

	private Property get(String category, String key, char type, String def, String comment) {
		Map<String, Property> cat = category(category.toLowerCase(Locale.ENGLISH));
		Property p = cat.get(key);
		if (p == null) {
			cat.put(key, p = new Property(type, def, def));
			changed = true;
		}
		p.type = type;
		p.defaultValue = def;
		if (comment != null) p.comment = comment;
		return p;
	}

	public Property get(String category, String key, boolean def) { return get(category, key, def, null); }

	public Property get(String category, String key, boolean def, String comment) {
		return get(category, key, 'B', Boolean.toString(def), comment);
	}

	public boolean getBoolean(String name, String category, boolean def, String comment) {
		return get(category, name, def, comment + " [default: " + def + "]").getBoolean();
	}

	/** True after a get created a key that the file did not hold. */
	public boolean hasChanged() { return changed; }

	public void save() {
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			w.write("# Configuration file\n");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				w.write("\n" + c.getKey() + " {\n");
				for (Map.Entry<String, Property> e : c.getValue().entrySet()) {
					Property p = e.getValue();
					if (p.comment != null) w.write("    # " + p.comment.replace("\n", "\n    # ") + "\n");
					w.write("    " + p.type + ":" + e.getKey() + "=" + p.value + "\n");
				}
				w.write("}\n");
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write config " + file, e);
		}
		changed = false;
	}
}
