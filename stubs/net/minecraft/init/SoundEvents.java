// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187608_cH = of("block.iron_door.close");
	public static final SoundEvent field_187611_cI = of("block.iron_door.open");
	public static final SoundEvent field_187614_cJ = of("block.iron_trapdoor.close");
	public static final SoundEvent field_187617_cK = of("block.iron_trapdoor.open");
	public static final SoundEvent field_187877_gO = of("block.wooden_trapdoor.close");
	public static final SoundEvent field_187879_gP = of("block.wooden_trapdoor.open");
	public static final SoundEvent field_187873_gM = of("block.wooden_door.close");
	public static final SoundEvent field_187875_gN = of("block.wooden_door.open");
	public static final SoundEvent field_187750_dc = of("block.lever.click");

	/**
	 * Each event is built directly and kept out of any registry here; the host looks its events up
	 * by name in the sound registry.
	 */
	private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
