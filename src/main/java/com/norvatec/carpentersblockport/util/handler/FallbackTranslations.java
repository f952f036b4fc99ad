/*
 * Builds one static map from translation keys to English text when the class loads. It reads the
 * bundled language file first, then adds hard-coded defaults only for keys the file left out, so
 * file entries always win over the defaults. ChatHandler.sendMessageToPlayer calls get only when
 * I18n does not recognise a key, and sends any text found here as a plain string. The map is
 * filled once in the static initializer; getAll returns the map object itself, so changes made
 * through it also change what get returns.
 */
package com.norvatec.carpentersblockport.util.handler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FallbackTranslations {

    /**
     * Filled only by the static initializer; because it is a HashMap, a repeated key in the file
     * replaces the earlier value.
     */
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    static {
        // Bundled language file: assets/carpentersblockport/lang/en_us.lang
        try (InputStream is = FallbackTranslations.class
                .getResourceAsStream("/assets/carpentersblockport/lang/en_us.lang")) {

            // getResourceAsStream gives null when the resource is absent, in which case only the
            // defaults below fill the map. Any Throwable while reading is swallowed, so entries
            // read before a failure are kept and the defaults are still added.
            if (is != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Basic key=value parsing, skipping blanks and comments
                        line = line.trim();
                        // Trimming first means an indented "# note" line is also skipped as a
                        // comment.
                        if (line.isEmpty() || line.startsWith("#"))
                            continue;

                        // Splits at the first '=' only, so values may themselves contain '='; for
                        // example "a.b = x=y" gives key "a.b" and value "x=y". Lines with no '='
                        // are dropped.
                        int eq = line.indexOf('=');
                        if (eq != -1) {
                            String k = line.substring(0, eq).trim();
                            String v = line.substring(eq + 1).trim();
                            TRANSLATIONS.put(k, v);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // These run after the file is parsed, so a key already loaded from the file keeps its file
        // text and the default is ignored.
        putIfAbsent("itemGroup.carpentersBlocks", "Carpenter's Blocks");
        putIfAbsent("itemGroup.carpentersBlocks.name", "Carpenter's Blocks");
        putIfAbsent("itemGroup.carpentersblockport", "Carpenter's Blocks");
        putIfAbsent("itemGroup.carpentersblockport.name", "Carpenter's Blocks");
        putIfAbsent("item.itemCarpentersHammer.name", "Carpenter's Hammer");
        putIfAbsent("item.itemCarpentersChisel.name", "Carpenter's Chisel");
        putIfAbsent("item.itemCarpentersDoor.name", "Carpenter's Door");
        putIfAbsent("item.itemCarpentersBed.name", "Carpenter's Bed");
        putIfAbsent("item.itemCarpentersTile.name", "Carpenter's Tile");
        putIfAbsent("tile.blockCarpentersBarrier.name", "Carpenter's Barrier");
        putIfAbsent("tile.blockCarpentersBed.name", "Carpenter's Bed");
        putIfAbsent("tile.blockCarpentersBlock.name", "Carpenter's Block");
        putIfAbsent("tile.blockCarpentersButton.name", "Carpenter's Button");
        putIfAbsent("tile.blockCarpentersDaylightSensor.name", "Carpenter's Daylight Sensor");
        putIfAbsent("tile.blockCarpentersCollapsibleBlock.name", "Carpenter's Collapsible Block");
        putIfAbsent("tile.blockCarpentersDoor.name", "Carpenter's Door");
        putIfAbsent("tile.blockCarpentersGarageDoor.name", "Carpenter's Garage Door");
        putIfAbsent("tile.blockCarpentersGate.name", "Carpenter's Gate");
        putIfAbsent("tile.blockCarpentersHatch.name", "Carpenter's Hatch");
        putIfAbsent("tile.blockCarpentersLadder.name", "Carpenter's Ladder");
        putIfAbsent("tile.blockCarpentersLever.name", "Carpenter's Lever");
        putIfAbsent("tile.blockCarpentersPressurePlate.name", "Carpenter's Pressure Plate");
        putIfAbsent("tile.blockCarpentersSafe.name", "Carpenter's Safe");
        putIfAbsent("tile.blockCarpentersSlope.name", "Carpenter's Slope");
        putIfAbsent("tile.blockCarpentersSlope.wedge.name", "Carpenter's Wedge Slope");
        putIfAbsent("tile.blockCarpentersSlope.obliqueInterior.name", "Carpenter's Oblique Interior Slope");
        putIfAbsent("tile.blockCarpentersSlope.obliqueExterior.name", "Carpenter's Oblique Exterior Slope");
        putIfAbsent("tile.blockCarpentersSlope.prism.name", "Carpenter's Prism Slope");
        putIfAbsent("tile.blockCarpentersSlope.prismWedge.name", "Carpenter's Prism Wedge Slope");
        putIfAbsent("tile.blockCarpentersStairs.name", "Carpenter's Stairs");
        putIfAbsent("tile.blockCarpentersTorch.name", "Carpenter's Torch");
        putIfAbsent("tile.blockCarpentersFlowerPot.name", "Carpenter's Flower Pot");

        // ChatHandler shows these message texts in chat as plain strings, coloured gold by
        // default, when I18n cannot resolve the key.
        putIfAbsent("message.polarity_pos.name", "POLARITY: Normal redstone output.");
        putIfAbsent("message.polarity_neg.name", "POLARITY: Inverted redstone output.");
        putIfAbsent("message.activation_iron.name", "ACTIVATION: Will behave like an iron door.");
        putIfAbsent("message.activation_wood.name", "ACTIVATION: Will behave like a wooden door.");
        putIfAbsent("message.trigger_player.name", "TRIGGER: Only activate for players.");
        putIfAbsent("message.trigger_monster.name", "TRIGGER: Only activate for monsters.");
        putIfAbsent("message.trigger_animal.name", "TRIGGER: Only activate for animals.");
        putIfAbsent("message.trigger_all.name", "TRIGGER: Activate for all entities.");
        putIfAbsent("message.safe_lock.name", "CONTROL: Safe locked.");
        putIfAbsent("message.safe_unlock.name", "CONTROL: Safe unlocked.");
        putIfAbsent("message.automation_all.name", "AUTOMATION: Items can be inserted and extracted.");
        putIfAbsent("message.automation_disabled.name", "AUTOMATION: Disabled.");
        putIfAbsent("message.automation_insert.name", "AUTOMATION: Items can be inserted only.");
        putIfAbsent("message.automation_extract.name", "AUTOMATION: Items can be extracted only.");
        putIfAbsent("message.block_lock.name", "CONTROL: This block is locked.");

        putIfAbsent("message.sensitivity_sleep.name",
                "SENSITIVITY: Toggles state at player sleep threshold (sunrise and sunset).");
        putIfAbsent("message.sensitivity_monsters.name",
                "SENSITIVITY: Toggles state at monster spawn light threshold (including storms).");
        putIfAbsent("message.sensitivity_dynamic.name",
                "SENSITIVITY: Redstone output changes based on position of the sun.");
    }

    /**
     * Keeps the first value stored for a key, which is what lets file entries take priority over
     * the defaults.
     */
    private static void putIfAbsent(String key, String value) {
        if (!TRANSLATIONS.containsKey(key)) {
            TRANSLATIONS.put(key, value);
        }
    }

    /**
     * Returns null for a key that neither the file nor the defaults supplied; ChatHandler then
     * falls back to a TextComponentTranslation built from the raw key.
     */
    public static String get(String key) {
        return TRANSLATIONS.get(key);
    }

    /**
     * Hands out the live map rather than a copy.
     */
    public static Map<String, String> getAll() {
        return TRANSLATIONS;
    }
}
