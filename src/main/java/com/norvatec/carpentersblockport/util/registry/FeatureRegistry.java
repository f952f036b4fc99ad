/*
 * Reads five feature switches from the "features" config category into public static flags that
 * other code reads once preInit has run. Four default to true and free-standing ladders defaults
 * to false; before preInit every flag holds Java's default of false.
 */
package com.norvatec.carpentersblockport.util.registry;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class FeatureRegistry {

    public static boolean enableCovers, enableDyeColors, enableIllumination, enableOverlays, enableFreeStandingLadders;

    public static void preInit(FMLPreInitializationEvent event, Configuration config) {
        enableCovers = config.get("features", "enableCovers", true).getBoolean();
        enableDyeColors = config.get("features", "enableDyeColors", true).getBoolean();
        enableIllumination = config.get("features", "enableIllumination", true).getBoolean();
        enableOverlays = config.get("features", "enableOverlays", true).getBoolean();
        enableFreeStandingLadders = config.get("features", "enableFreeStandingLadders", false).getBoolean();
    }
}
