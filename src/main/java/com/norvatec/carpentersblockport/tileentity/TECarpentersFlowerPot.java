/*
 * On the client, reads attribute 24 before and after the superclass applies an update packet, and
 * calls ItemDye.func_180617_a with 15 only on a change from absent to present; otherwise the
 * packet is applied unchanged.
 */
package com.norvatec.carpentersblockport.tileentity;

import net.minecraft.item.ItemDye;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.world.World;

public class TECarpentersFlowerPot extends TEBase
{
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
        World world = getWorldObj();

        if (world != null && world.field_72995_K)
        {
            // Attribute 24 marks the pot as enriched; spawn particles when it becomes so
            boolean wasEnriched = hasAttribute((byte) 24);
            // The flag must be read before this call, because the call overwrites the attributes
            // that are being compared.
            super.onDataPacket(net, pkt);

            if (!wasEnriched && hasAttribute((byte) 24))
            {
                ItemDye.func_180617_a(world, field_174879_c, 15);
            }
        }

        else

        {
            super.onDataPacket(net, pkt);
        }
    }
}
