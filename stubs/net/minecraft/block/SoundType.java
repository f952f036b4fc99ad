// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
	public static final SoundType field_185848_a = new SoundType("wood", 1.0F);
	public static final SoundType field_185849_b = new SoundType("gravel", 1.0F);
	public static final SoundType field_185850_c = new SoundType("grass", 1.0F);
	public static final SoundType field_185851_d = new SoundType("stone", 1.0F);
	public static final SoundType field_185852_e = new SoundType("metal", 1.5F);
	public static final SoundType field_185853_f = new SoundType("glass", 1.0F);
	public static final SoundType field_185854_g = new SoundType("cloth", 1.0F);
	public static final SoundType field_185855_h = new SoundType("sand", 1.0F);
	public static final SoundType field_185856_i = new SoundType("snow", 1.0F);
	public static final SoundType field_185857_j = new SoundType("ladder", 1.0F);

	private final float pitch;
	/**
	 * Only break and place sounds are kept; Minecraft's SoundType also carries step, hit and fall
	 * sounds with their own getters.
	 */
	private final SoundEvent breakSound, placeSound;

	private SoundType(String name, float pitch) {
		this.pitch = pitch;
		this.breakSound = new SoundEvent(new ResourceLocation("minecraft", "block." + name + ".break"));
		this.placeSound = new SoundEvent(new ResourceLocation("minecraft", "block." + name + ".place"));
	}

	public float func_185843_a() { return 1.0F; }
	public float func_185847_b() { return pitch; }
	public SoundEvent func_185845_c() { return breakSound; }
	public SoundEvent func_185841_e() { return placeSound; }
}
