package com.norvatec.carpentersblockport.util;

import net.minecraft.entity.player.EntityPlayer;

public class EntityLivingUtil {

    /** Uses one item of the main-hand stack; creative players keep theirs. */
    public static void decrementCurrentSlot(EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) {
            player.func_184614_ca().func_190918_g(1);
        }
    }
}
