/*
 * Maps items to the overlay they apply. Stacks that are empty or unknown get NONE, which is how
 * isOverlay rejects them.
 */
package com.norvatec.carpentersblockport.util.handler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OverlayHandler {

    public enum Overlay { NONE, GRASS, MYCELIUM }

    private static final Map<Item, Overlay> OVERLAYS = new HashMap<>();

    /**
     * The map stays empty until this runs, so every lookup before it returns NONE.
     */
    public static void init() {
        OVERLAYS.put(Items.field_151014_N, Overlay.GRASS);
        OVERLAYS.put(Item.func_150898_a(Blocks.field_150338_P), Overlay.MYCELIUM);
        // Two different block items both map to MYCELIUM.
        OVERLAYS.put(Item.func_150898_a(Blocks.field_150337_Q), Overlay.MYCELIUM);
    }

    public static Overlay getOverlayType(ItemStack stack) {
        // An empty stack skips the map lookup; a missing entry also falls through to NONE.
        Overlay overlay = stack.func_190926_b() ? null : OVERLAYS.get(stack.func_77973_b());
        return overlay != null ? overlay : Overlay.NONE;
    }
}
