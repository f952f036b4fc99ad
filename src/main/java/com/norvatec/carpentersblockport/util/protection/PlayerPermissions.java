package com.norvatec.carpentersblockport.util.protection;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerPermissions {

    /** True when the block has no owner, the player owns it, or the player is an operator. */
    public static boolean hasElevatedPermission(TEBase te, EntityPlayer player, boolean flag) {
        ProtectedObject owner = te.getOwner();
        return owner == null || owner.isOwner(player) || player.func_70003_b(2, "");
    }
}
