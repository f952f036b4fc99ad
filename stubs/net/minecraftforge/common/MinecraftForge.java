// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
