/*
 * Marks an item as a chisel through ICarpentersChisel. Any world and any player may use it, and a
 * use changes nothing on the item itself.
 */
package com.norvatec.carpentersblockport.item;

import com.norvatec.carpentersblockport.api.ICarpentersChisel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ItemCarpentersChisel extends Item implements ICarpentersChisel {

    @Override
    public void onChiselUse(World world, EntityPlayer player) {
    }

    @Override
    public boolean canUseChisel(World world, EntityPlayer player) {
        return true;
    }
}
