package com.norvatec.carpentersblockport.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Contract for chisel items. canUseChisel reports whether use is allowed for this world and
 * player, and onChiselUse performs the use.
 */
public interface ICarpentersChisel {
    /**
     * Called when the chisel is used.
     * @param world the world
     * @param player the player using the chisel
     */
    void onChiselUse(World world, EntityPlayer player);

    /**
     * Check if the chisel can be used in the current context.
     * @param world the world
     * @param player the player using the chisel
     * @return true if the chisel can be used
     */
    boolean canUseChisel(World world, EntityPlayer player);
}
