// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.resources;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.*;
import java.util.jar.JarEntry;

/** The resources are the class path: a domain is any folder under assets/ in a class folder or jar. */
public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

	/** registerReloadListener: keeps the listener and, as the host does, calls it at once. */
	@Override
	public void func_110542_a(IResourceManagerReloadListener listener) {
		listeners.add(listener);
		listener.func_110549_a(this);
	}

	/** Host reload: calls every listener in registration order. */
	public void reload() {
		for (IResourceManagerReloadListener l : new ArrayList<IResourceManagerReloadListener>(listeners)) l.func_110549_a(this);
	}

	@Override
	public Set<String> func_135055_a() {
		Set<String> domains = new TreeSet<String>();
		try {
			Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if ("file".equals(url.getProtocol())) {
					File[] dirs = new File(url.toURI()).listFiles(File::isDirectory);
					if (dirs != null) for (File d : dirs) domains.add(d.getName());
				} else if ("jar".equals(url.getProtocol())) {
					for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
						String[] parts = e.getName().split("/");
						if (parts.length > 2 && parts[0].equals("assets")) domains.add(parts[1]);
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot list resource domains", e);
		}
		return domains;
	}
}
