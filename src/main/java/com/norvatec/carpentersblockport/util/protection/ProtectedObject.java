package com.norvatec.carpentersblockport.util.protection;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/** The owner of a block, kept by the player's id. */
public class ProtectedObject {

    public final UUID id;

    public ProtectedObject(EntityPlayer player) {
        this(player.func_110124_au());
    }

    public ProtectedObject(UUID id) {
        this.id = id;
    }

    public boolean isOwner(EntityPlayer player) {
        return id.equals(player.func_110124_au());
    }
}
