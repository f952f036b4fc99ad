// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event {
	private final TextureMap map;

	public TextureStitchEvent(TextureMap map) {
		this.map = map;
	}

	public TextureMap getMap() { return map; }

	/** Fired before the atlas is built: register sprites here. */
	public static class Pre extends TextureStitchEvent {
		public Pre(TextureMap map) {
			super(map);
		}
	}
}
