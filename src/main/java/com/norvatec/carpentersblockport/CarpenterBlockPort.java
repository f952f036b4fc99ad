/*
 * Forge mod entry point for Minecraft 1.12.2. Pre-initialization injects fallback English language
 * entries and opens one shared Configuration, which the feature, block and item registries all
 * read. It saves that configuration only if they changed it, then registers the tile entity
 * classes and the tile entity before handing the phase to the side-specific proxy. The init and
 * post-init phases only log and delegate to the proxy. A custom creative tab shows each block or
 * item only when its enable flag is set and its registry field is non-null.
 */
package com.norvatec.carpentersblockport;

import com.norvatec.carpentersblockport.block.BlockCarpentersSlope;
import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.network.PacketHandler;
import com.norvatec.carpentersblockport.proxy.CommonProxy;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersDaylightSensor;
import com.norvatec.carpentersblockport.tileentity.TECarpentersFlowerPot;
import com.norvatec.carpentersblockport.tileentity.TECarpentersGarageDoor;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.tileentity.TECarpentersTorch;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;
import com.norvatec.carpentersblockport.util.handler.EventHandler;
import com.norvatec.carpentersblockport.util.handler.OverlayHandler;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.FeatureRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.io.InputStream;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

/**
 * The accepted version range holds a single version, so Forge refuses to load the mod on any
 * Minecraft other than 1.12.2.
 */
@Mod(modid = CarpenterBlockPort.MOD_ID,
        name = CarpenterBlockPort.MOD_NAME,
        version = CarpenterBlockPort.VERSION,
        acceptedMinecraftVersions = "[1.12.2]")
public class CarpenterBlockPort {

    public static final String MOD_ID = "carpentersblockport";
    public static final String MOD_NAME = "Carpenter's block (Port)";
    public static final String VERSION = "0.3.2";

    /**
     * Forge injects the mod instance here, and registerEntities passes it as the owning mod
     * object.
     */
    @Mod.Instance(MOD_ID)
    public static CarpenterBlockPort INSTANCE;

    public static Logger logger;

    /**
     * The tab name "carpentersBlocks" is passed to the CreativeTabs constructor and registers the
     * tab as a side effect of this static initializer.
     */
    public static final CreativeTabs tabCarpentersBlocks = new CreativeTabs("carpentersBlocks") {
        @Override
        public ItemStack func_78016_d() {
            // The hammer field can be null when the hammer was not created, so the icon falls back
            // to a vanilla block rather than building a stack from a null item.
            return ItemRegistry.itemCarpentersHammer != null ?
                    new ItemStack(ItemRegistry.itemCarpentersHammer) :
                    new ItemStack(Blocks.field_150462_ai);
        }

        @Override
        public String func_78024_c() {
            // Returns the full translation key directly; the preInit language injection is what
            // can supply a value for it.
            return "itemGroup.carpentersBlocks";
        }

        @Override
        public void func_78018_a(NonNullList<ItemStack> list) {
            // The base block is gated only by a null check, while every other entry also needs its
            // enable flag, so the tab order below is fixed regardless of config.
            if (BlockRegistry.blockCarpentersBlock != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersBlock));
            }
            if (BlockRegistry.enableBarrier && BlockRegistry.blockCarpentersBarrier != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersBarrier));
            }
            if (BlockRegistry.enableButton && BlockRegistry.blockCarpentersButton != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersButton));
            }
            if (BlockRegistry.enableCollapsibleBlock && BlockRegistry.blockCarpentersCollapsibleBlock != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersCollapsibleBlock));
            }
            if (BlockRegistry.enableDaylightSensor && BlockRegistry.blockCarpentersDaylightSensor != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersDaylightSensor));
            }
            if (BlockRegistry.enableFlowerPot && BlockRegistry.blockCarpentersFlowerPot != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersFlowerPot));
            }
            if (BlockRegistry.enableGarageDoor && BlockRegistry.blockCarpentersGarageDoor != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersGarageDoor));
            }
            if (BlockRegistry.enableGate && BlockRegistry.blockCarpentersGate != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersGate));
            }
            if (BlockRegistry.enableHatch && BlockRegistry.blockCarpentersHatch != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersHatch));
            }
            if (BlockRegistry.enableLadder && BlockRegistry.blockCarpentersLadder != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersLadder));
            }
            if (BlockRegistry.enableLever && BlockRegistry.blockCarpentersLever != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersLever));
            }
            if (BlockRegistry.enablePressurePlate && BlockRegistry.blockCarpentersPressurePlate != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersPressurePlate));
            }
            if (BlockRegistry.enableSafe && BlockRegistry.blockCarpentersSafe != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersSafe));
            }
            if (BlockRegistry.enableSlope && BlockRegistry.blockCarpentersSlope != null) {
                // Adds one stack per slope type, using the array index as item metadata. For
                // example, a three-entry slopeType gives stacks with metadata 0, 1 and 2.
                for (int i = 0; i < BlockCarpentersSlope.slopeType.length; i++) {
                    list.add(new ItemStack(BlockRegistry.blockCarpentersSlope, 1, i));
                }
            }
            if (BlockRegistry.enableStairs && BlockRegistry.blockCarpentersStairs != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersStairs));
            }
            if (BlockRegistry.enableTorch && BlockRegistry.blockCarpentersTorch != null) {
                list.add(new ItemStack(BlockRegistry.blockCarpentersTorch));
            }
            if (ItemRegistry.enableHammer && ItemRegistry.itemCarpentersHammer != null) {
                list.add(new ItemStack(ItemRegistry.itemCarpentersHammer));
            }
            if (ItemRegistry.enableChisel && ItemRegistry.itemCarpentersChisel != null) {
                list.add(new ItemStack(ItemRegistry.itemCarpentersChisel));
            }
            if (ItemRegistry.enableTile && ItemRegistry.itemCarpentersTile != null) {
                list.add(new ItemStack(ItemRegistry.itemCarpentersTile));
            }
            // Door and bed are enabled through BlockRegistry flags, but the stack listed is the
            // placing item from ItemRegistry, and that item's field is the one null-checked.
            if (BlockRegistry.enableDoor && ItemRegistry.itemCarpentersDoor != null) {
                list.add(new ItemStack(ItemRegistry.itemCarpentersDoor));
            }
            if (BlockRegistry.enableBed && ItemRegistry.itemCarpentersBed != null) {
                list.add(new ItemStack(ItemRegistry.itemCarpentersBed));
            }
        }
    };

    /**
     * Forge picks the client proxy class on the physical client and the common proxy on a
     * dedicated server, so side-specific setup lives behind these preInit, init and postInit
     * calls.
     */
    @SidedProxy(
            clientSide = "com.norvatec.carpentersblockport.proxy.ClientProxy",
            serverSide = "com.norvatec.carpentersblockport.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Assigned first because every later step in this class, including the registration
        // helpers, logs through this static field.
        logger = event.getModLog();
        logger.info("[Carpenter's block (Port)] Pre-инициализация...");
        // Throwable is caught, so a missing or broken language resource only produces a warning
        // and pre-initialization continues.
        try {
            InputStream is = CarpenterBlockPort.class.getResourceAsStream("/assets/carpentersblockport/lang/en_us.lang");
            if (is != null) {
                LanguageMap.inject(is);
                is.close();
            }
        } catch (Throwable t) {
            logger.warn("[Carpenter's block (Port)] Failed to inject fallback language entries: " + t.getMessage());
        }

        // This one Configuration object is shared by the feature, block and item registries, so
        // their settings land in the same suggested config file.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        // The feature registry runs before the block and item registries, and handlers and packets
        // are set up in between. The enable flags the creative tab reads are set by the
        // BlockRegistry and ItemRegistry calls.
        FeatureRegistry.preInit(event, config);
        DesignHandler.preInit(event);
        OverlayHandler.init();
        PacketHandler.init();
        MinecraftForge.EVENT_BUS.register(new EventHandler());

        BlockRegistry.preInit(config);
        ItemRegistry.preInit(config);

        // Writes the file only when reading it added or altered entries, so an unchanged config is
        // not rewritten on every launch.
        if (config.hasChanged()) {
            config.save();
        }

        // Tile entity and entity registration comes after the block and item registries and before
        // the proxy, so the proxy's preInit runs with these classes already registered.
        registerTileEntities();

        registerEntities();

        proxy.preInit(event);
    }

    private void registerEntities() {
        // Arguments in order are the registry name, entity class, legacy name, mod-local network
        // id 1, owning mod, tracking range of 64 blocks, an update every 20 ticks, and no velocity
        // updates sent to clients.
        EntityRegistry.registerModEntity(
                new ResourceLocation(MOD_ID, "carpenters_tile"),
                EntityCarpentersTile.class,
                "CarpentersTile",
                1,
                INSTANCE,
                64,
                20,
                false
        );
        logger.info("[Carpenter's block (Port)] Сущности успешно зарегистрированы.");
    }

    private void registerTileEntities() {
        // Each tile entity id is namespaced by MOD_ID, for example
        // "carpentersblockport:carpenters_safe". These ids must stay stable for tile entities
        // already saved under them to load again.
        GameRegistry.registerTileEntity(TEBase.class,
                new ResourceLocation(MOD_ID, "carpenters_base"));
        GameRegistry.registerTileEntity(TECarpentersDaylightSensor.class,
                new ResourceLocation(MOD_ID, "carpenters_daylight_sensor"));
        GameRegistry.registerTileEntity(TECarpentersFlowerPot.class,
                new ResourceLocation(MOD_ID, "carpenters_flower_pot"));
        GameRegistry.registerTileEntity(TECarpentersGarageDoor.class,
                new ResourceLocation(MOD_ID, "carpenters_garage_door"));
        GameRegistry.registerTileEntity(TECarpentersSafe.class,
                new ResourceLocation(MOD_ID, "carpenters_safe"));
        GameRegistry.registerTileEntity(TECarpentersTorch.class,
                new ResourceLocation(MOD_ID, "carpenters_torch"));
        logger.info("[Carpenter's block (Port)] TileEntity успешно зарегистрированы.");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("[Carpenter's block (Port)] Инициализация...");
        // Nothing besides logging happens here; all init work is delegated to the side-specific
        // proxy.
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        logger.info("[Carpenter's block (Port)] Пост-инициализация...");
        // As with init, post-initialization only logs and passes the event to the proxy.
        proxy.postInit(event);
    }
}
