/*
 * Garage door tile whose update-packet handling only delegates to TEBase and adds nothing of its
 * own.
 */
package com.norvatec.carpentersblockport.tileentity;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

public class TECarpentersGarageDoor
    extends TEBase
{
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
    }
}
