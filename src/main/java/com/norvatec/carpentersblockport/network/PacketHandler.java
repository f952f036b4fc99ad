/*
 * Creates the mod's channel under its mod id and gives each server-bound message a fixed id and
 * handler.
 */
package com.norvatec.carpentersblockport.network;

import com.norvatec.carpentersblockport.CarpenterBlockPort;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** The mod's one channel; both messages go from the client to the server. */
public class PacketHandler {

    public static SimpleNetworkWrapper INSTANCE;

    /**
     * INSTANCE stays null until this runs, so this must come before any sendToServer call, such as
     * EventHandler's.
     */
    public static void init() {
        INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(CarpenterBlockPort.MOD_ID);
        // Client and server register the same ids, so ids 0 and 1 must stay paired with these
        // messages.
        INSTANCE.registerMessage(PacketActivateBlock.Handler.class, PacketActivateBlock.class, 0, Side.SERVER);
        INSTANCE.registerMessage(PacketEnrichPlant.Handler.class, PacketEnrichPlant.class, 1, Side.SERVER);
    }
}
