// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.server.management;

public class PlayerInteractionManager {
	private double blockReachDistance = 5.0D;

	public double getBlockReachDistance() { return blockReachDistance; }
}
