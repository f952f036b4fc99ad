// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.util;

public class SoundEvent {
	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundName) { this.soundName = soundName; }

	@Override
	public String toString() { return soundName.toString(); }
}
