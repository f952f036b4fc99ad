// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.network;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
	/** Names taken since the last reset; a channel kept in a static field survives a reset (messages cleared). */
	private final Set<String> claimed = new HashSet<String>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}

	public void newChannel(String name, SimpleNetworkWrapper channel) {
		if (name.length() > 20) throw new RuntimeException("Channel name is too long: " + name);
		if (!claimed.add(name)) throw new RuntimeException("Channel " + name + " already registered");
		channels.put(name, channel);
	}

	/** Test hook: the channel of that name, or null. */
	public SimpleNetworkWrapper channel(String name) { return channels.get(name); }

	/** Test hook: every channel by name. */
	public Map<String, SimpleNetworkWrapper> channels() { return channels; }

	/** Host reset (Loader.start): clears each channel's messages, frees the names, drops the sender. */
	public void reset() {
		for (SimpleNetworkWrapper c : channels.values()) c.reset();
		claimed.clear();
		SimpleNetworkWrapper.setSender(null);
		SimpleNetworkWrapper.SENT.clear();
	}
}
