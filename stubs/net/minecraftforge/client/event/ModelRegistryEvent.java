// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Fired on the client before the texture stitch: register item models here. */
public class ModelRegistryEvent extends Event {
}
