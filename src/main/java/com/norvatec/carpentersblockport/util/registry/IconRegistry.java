/*
 * Fills static sprite fields and a per-category design table on every client texture stitch, then
 * serves design sprites through category-specific getters. registerSprites runs on each
 * TextureStitchEvent.Pre: it requests every fixed sprite, then walks DesignHandler.CATEGORIES and
 * DesignHandler.getDesigns to request each design's sprites and rebuild DESIGNS. The getters only
 * read DESIGNS, so they return null until the first stitch has run.
 */
package com.norvatec.carpentersblockport.util.registry;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The blocks draw only through their TESR, so no model stitches the mod's sprites: every sprite
 * the renderers read is registered here on each stitch, named carpentersblockport:blocks/path.
 */
@Mod.EventBusSubscriber(modid = CarpenterBlockPort.MOD_ID, value = Side.CLIENT)
public class IconRegistry {

    /**
     * Each field holds what register returned at the latest stitch and is null before the first
     * one. The renderers read these fields directly, so a new sprite needs both a field and a
     * register call below.
     */
    public static TextureAtlasSprite icon_uncovered_quartered, icon_uncovered_full, icon_uncovered_solid,
            icon_uncovered_oblique_pos, icon_uncovered_oblique_neg, icon_overlay_mycelium_side,
            icon_overlay_podzol_side, icon_overlay_fast_grass_side, icon_daylight_sensor_glass_top, icon_safe_light,
            icon_lever, icon_flower_pot_glass, icon_hatch_glass, icon_hatch_screen, icon_hatch_french_glass,
            icon_bed_pillow, icon_garage_glass_top, icon_garage_glass, icon_door_glass_top, icon_door_screen_tall,
            icon_door_glass_tall_bottom, icon_door_glass_tall_top, icon_door_french_glass_bottom,
            icon_door_french_glass_top, icon_torch_head_lit, icon_torch_head_smoldering, icon_torch_head_unlit,
            icon_lantern_glass, icon_tile_blank;

    // Design sprites by category, then by design name; a bed design has eight.
    private static final Map<String, Map<String, TextureAtlasSprite[]>> DESIGNS = new HashMap<>();

    @SubscribeEvent
    public static void registerSprites(TextureStitchEvent.Pre event) {
        TextureMap map = event.getMap();
        icon_uncovered_quartered = register(map, "general/quartered_frame");
        icon_uncovered_full = register(map, "general/full_frame");
        icon_uncovered_solid = register(map, "general/solid");
        icon_uncovered_oblique_pos = register(map, "slope/oblique_pos");
        icon_uncovered_oblique_neg = register(map, "slope/oblique_neg");
        icon_overlay_mycelium_side = register(map, "overlay/overlay_mycelium_side");
        icon_overlay_podzol_side = register(map, "overlay/overlay_podzol_side");
        icon_overlay_fast_grass_side = register(map, "overlay/overlay_fast_grass_side");
        icon_daylight_sensor_glass_top = register(map, "daylightsensor/daylight_sensor_glass_top");
        icon_safe_light = register(map, "safe/safe_light");
        icon_lever = register(map, "lever/lever");
        icon_flower_pot_glass = register(map, "flowerpot/flower_pot_glass");
        icon_hatch_glass = register(map, "hatch/hatch_glass");
        icon_hatch_screen = register(map, "hatch/hatch_screen");
        icon_hatch_french_glass = register(map, "hatch/hatch_french_glass");
        icon_bed_pillow = register(map, "bed/bed_pillow");
        icon_garage_glass_top = register(map, "garagedoor/garage_glass_top");
        icon_garage_glass = register(map, "garagedoor/garage_glass");
        icon_door_glass_top = register(map, "door/door_glass_top");
        icon_door_screen_tall = register(map, "door/door_screen_tall");
        icon_door_glass_tall_bottom = register(map, "door/door_glass_tall_bottom");
        icon_door_glass_tall_top = register(map, "door/door_glass_tall_top");
        icon_door_french_glass_bottom = register(map, "door/door_french_glass_bottom");
        icon_door_french_glass_top = register(map, "door/door_french_glass_top");
        icon_torch_head_lit = register(map, "torch/torch_head_lit");
        icon_torch_head_smoldering = register(map, "torch/torch_head_smoldering");
        icon_torch_head_unlit = register(map, "torch/torch_head_unlit");
        icon_lantern_glass = register(map, "torch/lantern_glass");
        icon_tile_blank = register(map, "tile/tile_blank");

        // The table is emptied first so that a category or design dropped since the previous
        // stitch leaves no entry pointing at a sprite of the old atlas; every category is then
        // rebuilt from scratch.
        DESIGNS.clear();
        for (String category : DesignHandler.CATEGORIES) {
            Map<String, TextureAtlasSprite[]> sprites = new HashMap<>();
            for (String design : DesignHandler.getDesigns(category)) {
                String path = "designs/" + category + "/" + design;
                // Bed designs take eight numbered sprites and every other category takes one. For
                // example, a bed design "d" requests designs/bed/d/0 through designs/bed/d/7,
                // while a tile design "d" requests designs/tile/d itself.
                TextureAtlasSprite[] set = new TextureAtlasSprite[category.equals("bed") ? 8 : 1];
                for (int i = 0; i < set.length; i++) {
                    set[i] = register(map, category.equals("bed") ? path + "/" + i : path);
                }
                sprites.put(design, set);
            }
            DESIGNS.put(category, sprites);
        }
    }

    /**
     * Prefixes the path with blocks/ under the mod's domain, passes that location to the map and
     * returns the map's result unchanged.
     */
    private static TextureAtlasSprite register(TextureMap map, String path) {
        return map.func_174942_a(new ResourceLocation(CarpenterBlockPort.MOD_ID, "blocks/" + path));
    }

    /** The design's sprites, null when the category has no such design. */
    private static TextureAtlasSprite[] getSprites(String category, String design) {
        Map<String, TextureAtlasSprite[]> sprites = DESIGNS.get(category);
        return sprites != null ? sprites.get(design) : null;
    }

    /**
     * Returns slot 0 of the design's array, or null under the same conditions as getSprites; for a
     * bed design that would be only the sprite numbered 0.
     */
    private static TextureAtlasSprite first(String category, String design) {
        TextureAtlasSprite[] set = getSprites(category, design);
        return set != null ? set[0] : null;
    }

    /**
     * The chisel, flower pot and tile getters look up a fixed category name, which has to match an
     * entry of DesignHandler.CATEGORIES at the last stitch or the result is null.
     */
    public static TextureAtlasSprite getChiselSprite(String design) {
        return first("chisel", design);
    }

    public static TextureAtlasSprite getFlowerPotSprite(String design) {
        return first("flowerpot", design);
    }

    public static TextureAtlasSprite getTileSprite(String design) {
        return first("tile", design);
    }

    /**
     * Returns the stored array itself, with eight entries indexed 0 to 7 as requested in
     * registerSprites, so writes into it change what later calls see. It is null before the first
     * stitch or for an unknown design.
     */
    public static TextureAtlasSprite[] getBedSprites(String design) {
        return getSprites("bed", design);
    }
}
