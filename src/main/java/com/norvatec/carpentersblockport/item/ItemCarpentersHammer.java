/*
 * Marks an item as a hammer through ICarpentersHammer. Any world and any player may use it, and a
 * use changes nothing on the item itself.
 */
package com.norvatec.carpentersblockport.item;

import com.norvatec.carpentersblockport.api.ICarpentersHammer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ItemCarpentersHammer extends Item implements ICarpentersHammer {

    @Override
    public void onHammerUse(World world, EntityPlayer player) {
    }

    @Override
    public boolean canUseHammer(World world, EntityPlayer player) {
        return true;
    }
}
