/*
 * Builds the configured items during preInit and hands each one that was built to the item
 * registry when Forge fires its registration event. The hammer, chisel and tile each read an
 * "items" config flag that defaults to true and is also kept in a public static; the door and bed
 * items have no flag of their own. A disabled item stays null, so preInit has to run before the
 * event or nothing at all is registered.
 */
package com.norvatec.carpentersblockport.util.registry;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.item.ItemCarpentersBed;
import com.norvatec.carpentersblockport.item.ItemCarpentersChisel;
import com.norvatec.carpentersblockport.item.ItemCarpentersDoor;
import com.norvatec.carpentersblockport.item.ItemCarpentersHammer;
import com.norvatec.carpentersblockport.item.ItemCarpentersTile;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Creates the enabled items in preInit and registers them when the item registry event fires. The
 * door and bed items follow the block flags of BlockRegistry, which has run before.
 */
@Mod.EventBusSubscriber(modid = CarpenterBlockPort.MOD_ID)
public class ItemRegistry {

    public static boolean enableHammer, enableChisel, enableTile;

    public static Item itemCarpentersHammer, itemCarpentersChisel, itemCarpentersTile, itemCarpentersDoor,
            itemCarpentersBed;

    public static void preInit(Configuration config) {
        // The assignment inside the condition stores the flag and picks the branch in one step.
        // name applies the unlocalized name and sets the registry location under the mod's domain
        // before the item is kept.
        itemCarpentersHammer = (enableHammer = flag(config, "enableHammer")) ? name(new ItemCarpentersHammer(), "itemCarpentersHammer", "carpenters_hammer") : null;
        itemCarpentersChisel = (enableChisel = flag(config, "enableChisel")) ? name(new ItemCarpentersChisel(), "itemCarpentersChisel", "carpenters_chisel") : null;
        itemCarpentersTile = (enableTile = flag(config, "enableTile")) ? name(new ItemCarpentersTile(), "itemCarpentersTile", "carpenters_tile") : null;
        itemCarpentersDoor = BlockRegistry.enableDoor ? name(new ItemCarpentersDoor(), "itemCarpentersDoor", "carpenters_door") : null;
        itemCarpentersBed = BlockRegistry.enableBed ? name(new ItemCarpentersBed(), "itemCarpentersBed", "carpenters_bed") : null;
    }

    private static boolean flag(Configuration config, String key) {
        return config.get("items", key, true).getBoolean();
    }

    private static Item name(Item item, String unlocalizedName, String registryName) {
        item.func_77655_b(unlocalizedName);
        item.setRegistryName(new ResourceLocation(CarpenterBlockPort.MOD_ID, registryName));
        return item;
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        for (Item item : new Item[] {itemCarpentersHammer, itemCarpentersChisel, itemCarpentersTile, itemCarpentersDoor, itemCarpentersBed}) {
            // Null entries, from disabled items or from a preInit that has not run, are skipped
            // rather than registered.
            if (item != null) event.getRegistry().register(item);
        }
    }
}
