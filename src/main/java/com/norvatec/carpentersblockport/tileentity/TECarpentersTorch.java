/*
 * On the client, reads its Torch state before and after an update packet, and spawns one
 * SMOKE_LARGE particle at the head coordinates when the state's ordinal rises. Its dynamic light
 * follows the state: the light of a vanilla torch when LIT, two-thirds of it when SMOLDERING and 0
 * otherwise, but never below the value from TEBase.
 */
package com.norvatec.carpentersblockport.tileentity;

import com.norvatec.carpentersblockport.data.Torch;

import net.minecraft.init.Blocks;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class TECarpentersTorch extends TEBase
{
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
        World world = getWorldObj();

        if (world != null && world.field_72995_K)
        {
            Torch torch = new Torch();

            // Taken before the superclass applies the packet, because that call replaces the state
            // being compared.
            Torch.State oldState = torch.getState(this);
            super.onDataPacket(net, pkt);

            // Only a rise in ordinal triggers smoke, so an unchanged or lower state spawns
            // nothing.
            if (torch.getState(this).ordinal() > oldState.ordinal())
            {
                double[] headCoords = torch.getHeadCoordinates(this);
                world.func_175688_a(EnumParticleTypes.SMOKE_LARGE, headCoords[0], headCoords[1], headCoords[2], 0.0D, 0.0D, 0.0D);
            }
        }

        else

        {
            super.onDataPacket(net, pkt);
        }
    }

    @Override
    protected int getDynamicLightValue()
    {
        int value = 0;

        Torch torch = new Torch();

        switch (torch.getState(this))
        {
            case LIT:
                // The value of lightValue needs to be the light value issued by a vanilla torch.
                value = Blocks.field_150478_aa.func_176223_P().func_185906_d();

                break;

            case SMOLDERING:
                // The cast truncates: a light of 14 gives 9.24, which is stored as 9.
                value = (int)(Blocks.field_150478_aa.func_176223_P().func_185906_d() * 0.66F);
        }

        // Any other state leaves value at 0, so the superclass value decides the result.
        return Math.max(value, super.getDynamicLightValue());
    }
}
