package com.norvatec.carpentersblockport.util.handler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

public class ChatHandler {
    /**
     * Send a chat message to a player with the default gold color.
     */
    public static void sendMessageToPlayer(String anMessage, EntityPlayer entityplayer) {
        // Defaults to applying the gold colour.
        sendMessageToPlayer(anMessage, entityplayer, true);
    }

    /**
     * Send a chat message to a player.
     * @param anMessage Translation key or plain text
     * @param entityplayer Target player
     * @param applyColor Whether to apply GOLD color
     */
    public static void sendMessageToPlayer(String anMessage, EntityPlayer entityplayer, boolean applyColor) {
        // A null player gets no message and raises no error.
        if (entityplayer != null) {
            ITextComponent message;

            // Check if it's a translation key (I18n can handle these)
            if (I18n.func_94522_b(anMessage)) {
                message = new TextComponentTranslation(anMessage);
            } else {
                // Fallback: Check our internal map before falling back to raw text
                String fallback = FallbackTranslations.get(anMessage);
                // A fallback hit becomes literal text, so the map's value is shown exactly as
                // stored.
                if (fallback != null) {
                    message = new TextComponentString(fallback);
                } else {
                    // If key is missing, use TextComponentTranslation anyway
                    message = new TextComponentTranslation(anMessage);
                }
            }

            // This runs after the component is chosen, so every branch can be coloured.
            if (applyColor) {
                message.func_150256_b().func_150238_a(TextFormatting.GOLD);
            }

            entityplayer.func_145747_a(message);
        }
    }

    /**
     * Get the display name of an item.
     * @param anItemStack Item stack
     * @return Item's display name or empty string
     */
    public static String getDefaultTranslation(ItemStack anItemStack) {
        // Null and empty stacks both yield "" rather than null.
        if (anItemStack != null && !anItemStack.func_190926_b()) {
            return anItemStack.func_82833_r();
        }

        return "";
    }
}
