// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.network;

/** The connection a packet arrived on; the stand-in hands one to onDataPacket. */
public class NetworkManager {
}
