// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	private final Entity source;

	private DamageSource(Entity source) { this.source = source; }

	/** causePlayerDamage. */
	public static DamageSource func_76365_a(Entity player) { return new DamageSource(player); }

	public Entity func_76346_g() { return source; }
}
