// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.entity.player;

import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

/** A server player (its world is a WorldServer). */
public class EntityPlayerMP extends EntityPlayer {
	public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();

	public EntityPlayerMP(WorldServer world, String name) { super(world, name); }
}
