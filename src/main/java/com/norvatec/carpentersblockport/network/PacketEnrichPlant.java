/*
 * Asks the server to enrich a carpenter's block at a position. The handler stores the item stack
 * built below as attribute 24 on the TEBase there and takes one item from the player's current
 * slot. The message is four ints (x, y, z, colour), written and read in the same order. As with
 * block activation, the work runs on the world thread and ignores positions that are unloaded or
 * out of reach.
 */
package com.norvatec.carpentersblockport.network;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.EntityLivingUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketEnrichPlant implements IMessage
{
    private BlockPos pos;
    /**
     * Colour sent by the client; the handler only checks whether it equals white.
     */
    private int hexColor;

    public PacketEnrichPlant() { }

    public PacketEnrichPlant(BlockPos pos, int hexColor)
    {
        this.pos = pos;
        this.hexColor = hexColor;
    }

    public PacketEnrichPlant(int x, int y, int z, int hexColor)
    {
        this.pos = new BlockPos(x, y, z);
        this.hexColor = hexColor;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        int x = buf.readInt();
        int y = buf.readInt();
        int z = buf.readInt();
        this.pos = new BlockPos(x, y, z);
        this.hexColor = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeInt(hexColor);
    }

    public static class Handler implements IMessageHandler<PacketEnrichPlant, IMessage>
    {
        @Override
        public IMessage onMessage(PacketEnrichPlant message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            IThreadListener mainThread = (WorldServer) player.field_70170_p;
            mainThread.func_152344_a(() ->
            {
                WorldServer world = (WorldServer) player.field_70170_p;
                BlockPos pos = message.pos;

                if (!world.func_175667_e(pos))
                    return;

                // Same reach rule as block activation: block reach plus 3, compared squared.
                double reach = player.field_71134_c.getBlockReachDistance() + 3.0D;
                if (player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                        pos.func_177952_p() + 0.5D) >= reach * reach)
                    return;

                TileEntity te = world.func_175625_s(pos);

                // Tile entities of any other class are ignored, and nothing is consumed.
                if (te instanceof TEBase)
                {
                    TEBase base = (TEBase) te;

                    // Store bone meal (dye, damage 15) as the enrichment attribute unless the color is plain white
                    if (message.hexColor != 16777215 && !base.hasAttribute((byte) 24))
                    {
                        // Because of the attribute check, a block that is already enriched takes
                        // no further item, so repeated packets consume nothing.
                        base.addAttribute((byte) 24, new ItemStack(Items.field_151100_aR, 1, 15));
                        EntityLivingUtil.decrementCurrentSlot(player);
                    }
                }
            });
            // No reply is sent back.
            return null;
        }
    }
}
