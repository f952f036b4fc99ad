package com.norvatec.carpentersblockport.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Contract for hammer items. canUseHammer reports whether use is allowed for this world and
 * player, and onHammerUse performs the use.
 */
public interface ICarpentersHammer {
    /**
     * Called when the hammer is used.
     * @param world the world
     * @param player the player using the hammer
     */
    void onHammerUse(World world, EntityPlayer player);

    /**
     * Check if the hammer can be used in the current context.
     * @param world the world
     * @param player the player using the hammer
     * @return true if the hammer can be used
     */
    boolean canUseHammer(World world, EntityPlayer player);
}
