/*
 * Carries a block position and a side index from client to server, where the handler repeats a
 * block activation as the sending player. If the block does not accept it, the handler tries to
 * place the held block item at that position. toBytes and fromBytes write and read the same four
 * ints (x, y, z, side) in the same order, so changing one means changing the other. The handler
 * defers its work to the player's world thread and drops positions that are unloaded or out of
 * reach.
 */
package com.norvatec.carpentersblockport.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketActivateBlock implements IMessage
{
    private BlockPos pos;
    private int side;

    /**
     * Empty constructor for the network layer, which creates the message this way and then fills
     * it through fromBytes.
     */
    public PacketActivateBlock()
    {
    }

    public PacketActivateBlock(BlockPos pos, EnumFacing facing)
    {
        this.pos = pos;
        // A null facing is sent as side 0.
        this.side = facing != null ? facing.func_176745_a() : 0;
    }

    public PacketActivateBlock(int x, int y, int z, int side)
    {
        this.pos = new BlockPos(x, y, z);
        this.side = side;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        int x = buf.readInt();
        int y = buf.readInt();
        int z = buf.readInt();
        this.pos = new BlockPos(x, y, z);
        this.side = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeInt(side);
    }

    public static class Handler implements IMessageHandler<PacketActivateBlock, IMessage>
    {
        @Override
        public IMessage onMessage(PacketActivateBlock message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            IThreadListener mainThread = (WorldServer) player.field_70170_p;
            // The checks and world changes run as a task on the world's thread rather than on the
            // thread that delivered the packet.
            mainThread.func_152344_a(() ->
            {
                WorldServer world = (WorldServer) player.field_70170_p;
                BlockPos pos = message.pos;

                if (!world.func_175667_e(pos))
                    return;

                // The allowed range is the player's block reach plus 3, checked squared: a reach
                // of 5 gives 8, so the distance call's result for the block centre must stay below
                // 64.
                double reach = player.field_71134_c.getBlockReachDistance() + 3.0D;
                if (player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                        pos.func_177952_p() + 0.5D) >= reach * reach)
                    return;

                EnumFacing facing = EnumFacing.func_82600_a(message.side);

                ItemStack held = player.func_184614_ca();
                IBlockState state = world.func_180495_p(pos);

                // The packet carries no hit point, so the hit coordinates are fixed at 1.0 on each
                // axis.
                boolean result = state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand
                        .MAIN_HAND, facing, 1.0F, 1.0F, 1.0F);

                if(!result && !held.func_190926_b() && held.func_77973_b() instanceof ItemBlock)
                {
                    // The placement itself uses one item.
                    held.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, facing, 1.0F, 1.0F, 1.0F);
                }
            });
            return null;
        }
    }
}
