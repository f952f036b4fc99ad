package com.norvatec.carpentersblockport.util.handler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Dye colours, common to both sides: no client-only lookups. */
public class DyeHandler {

    // Indexed by dye damage, black 0 to white 15.
    private static final int[] COLORS = {0x1D1D21, 0xB02E26, 0x5E7C16, 0x835432, 0x3C44AA, 0x8932B8, 0x169C9C, 0x9D9D97,
            0x474F52, 0xF38BAA, 0x80C71F, 0xFED83D, 0x3AB3DA, 0xC74EBD, 0xF9801D, 0xF9FFFE};
    private static final List<String> ORE_NAMES = Arrays.asList("dyeBlack", "dyeRed", "dyeGreen", "dyeBrown", "dyeBlue",
            "dyePurple", "dyeCyan", "dyeLightGray", "dyeGray", "dyePink", "dyeLime", "dyeYellow", "dyeLightBlue",
            "dyeMagenta", "dyeOrange", "dyeWhite");

    /** The dye damage (0–15) of a vanilla or ore-dictionary dye, -1 for anything else. */
    public static int getDyeIndex(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return -1;
        if (stack.func_77973_b() == Items.field_151100_aR) return stack.func_77952_i() & 15;
        for (int id : OreDictionary.getOreIDs(stack)) {
            int index = ORE_NAMES.indexOf(OreDictionary.getOreName(id));
            if (index >= 0) return index;
        }
        return -1;
    }

    /** 0xRRGGBB of the dye, white for anything else. */
    public static int getColor(ItemStack stack) {
        int index = getDyeIndex(stack);
        return index < 0 ? 0xFFFFFF : COLORS[index];
    }

    /** The wool metadata of the dye's colour (white 0 to black 15); 0 with no dye. */
    public static int getVanillaDmgValue(ItemStack stack) {
        int index = getDyeIndex(stack);
        return index < 0 ? 0 : 15 - index;
    }
}
