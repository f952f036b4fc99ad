package com.norvatec.carpentersblockport.util.handler;

import com.norvatec.carpentersblockport.block.BlockCoverable;
import com.norvatec.carpentersblockport.network.PacketActivateBlock;
import com.norvatec.carpentersblockport.network.PacketHandler;

import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandler {

    /** Hit point and face of the last click on a Carpenter's block, handed between hooks. */
    public static float hitX, hitY, hitZ;
    public static int eventFace = 1;

    /**
     * The host skips the block for a sneaking player holding an item, so such a click on a
     * Carpenter's block is cancelled on both sides, and the client sends it to the server, which
     * activates the block.
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() == EnumHand.MAIN_HAND
                && event.getEntityPlayer().func_70093_af() && !event.getItemStack().func_190926_b()
                && event.getWorld().func_180495_p(event.getPos()).func_177230_c() instanceof BlockCoverable) {
            event.setCanceled(true);
            if (event.getWorld().field_72995_K)
                PacketHandler.INSTANCE.sendToServer(new PacketActivateBlock(event.getPos(), event.getFace()));
        }
    }
}
