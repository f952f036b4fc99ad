// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.network;

/** The connection a packet arrived on; the stand-in hands one to onDataPacket. */
public class NetworkManager {
}
