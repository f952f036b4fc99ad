// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	/** causePlayerDamage. */
	public static DamageSource func_76365_a(Entity player) { return new DamageSource(); }
}
