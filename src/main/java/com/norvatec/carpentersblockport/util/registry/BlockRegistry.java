/*
 * preInit reads one boolean per optional block from the config's "blocks" category and builds each
 * enabled block. add names each block and collects it in BLOCKS. Both registry handlers only walk
 * BLOCKS, so preInit must run before the registry events fire, or nothing gets registered. The
 * base Carpenter's block has no flag and is always built.
 */
package com.norvatec.carpentersblockport.util.registry;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.block.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Creates the enabled blocks in preInit (a flag is true exactly when its block exists) and
 * registers them and their item blocks when the registry events fire. Door and bed have no item
 * block: their own items place them.
 */
@Mod.EventBusSubscriber(modid = CarpenterBlockPort.MOD_ID)
public class BlockRegistry {

    /**
     * Each flag is written only by preInit and stays false until it runs.
     */
    public static boolean enableBarrier, enableButton, enableCollapsibleBlock, enableDaylightSensor, enableFlowerPot,
            enableGarageDoor, enableGate, enableHatch, enableLadder, enableLever, enablePressurePlate, enableSafe,
            enableSlope, enableStairs, enableTorch, enableDoor, enableBed;

    /**
     * A field is null while its flag is false. blockCarpentersBlock is set on every preInit call.
     */
    public static Block blockCarpentersBlock, blockCarpentersBarrier, blockCarpentersButton,
            blockCarpentersCollapsibleBlock, blockCarpentersDaylightSensor, blockCarpentersFlowerPot,
            blockCarpentersGarageDoor, blockCarpentersGate, blockCarpentersHatch, blockCarpentersLadder,
            blockCarpentersLever, blockCarpentersPressurePlate, blockCarpentersSafe, blockCarpentersSlope,
            blockCarpentersStairs, blockCarpentersTorch, blockCarpentersDoor, blockCarpentersBed;

    /**
     * Blocks in creation order; both registry handlers follow this order.
     */
    private static final List<Block> BLOCKS = new ArrayList<>();

    public static void preInit(Configuration config) {
        // Clearing first keeps a repeated call from listing every block twice.
        BLOCKS.clear();
        Material wood = Material.field_151575_d;
        // The base block skips the config, so it is always in BLOCKS.
        blockCarpentersBlock = add(new BlockCarpentersBlock(wood), "blockCarpentersBlock", "carpenters_block");
        // The assignment in the condition stores the flag and picks the block in one step. For
        // example, enableBarrier=false in the config leaves the flag false, the field null and
        // BLOCKS without a barrier.
        blockCarpentersBarrier = (enableBarrier = flag(config, "enableBarrier")) ? add(new BlockCarpentersBarrier(wood), "blockCarpentersBarrier", "carpenters_barrier") : null;
        blockCarpentersButton = (enableButton = flag(config, "enableButton")) ? add(new BlockCarpentersButton(wood), "blockCarpentersButton", "carpenters_button") : null;
        blockCarpentersCollapsibleBlock = (enableCollapsibleBlock = flag(config, "enableCollapsibleBlock")) ? add(new BlockCarpentersCollapsibleBlock(wood), "blockCarpentersCollapsibleBlock", "carpenters_collapsible_block") : null;
        blockCarpentersDaylightSensor = (enableDaylightSensor = flag(config, "enableDaylightSensor")) ? add(new BlockCarpentersDaylightSensor(wood), "blockCarpentersDaylightSensor", "carpenters_daylight_sensor") : null;
        blockCarpentersFlowerPot = (enableFlowerPot = flag(config, "enableFlowerPot")) ? add(new BlockCarpentersFlowerPot(wood), "blockCarpentersFlowerPot", "carpenters_flower_pot") : null;
        blockCarpentersGarageDoor = (enableGarageDoor = flag(config, "enableGarageDoor")) ? add(new BlockCarpentersGarageDoor(wood), "blockCarpentersGarageDoor", "carpenters_garage_door") : null;
        blockCarpentersGate = (enableGate = flag(config, "enableGate")) ? add(new BlockCarpentersGate(wood), "blockCarpentersGate", "carpenters_gate") : null;
        blockCarpentersHatch = (enableHatch = flag(config, "enableHatch")) ? add(new BlockCarpentersHatch(wood), "blockCarpentersHatch", "carpenters_hatch") : null;
        blockCarpentersLadder = (enableLadder = flag(config, "enableLadder")) ? add(new BlockCarpentersLadder(wood), "blockCarpentersLadder", "carpenters_ladder") : null;
        blockCarpentersLever = (enableLever = flag(config, "enableLever")) ? add(new BlockCarpentersLever(wood), "blockCarpentersLever", "carpenters_lever") : null;
        blockCarpentersPressurePlate = (enablePressurePlate = flag(config, "enablePressurePlate")) ? add(new BlockCarpentersPressurePlate(wood), "blockCarpentersPressurePlate", "carpenters_pressure_plate") : null;
        blockCarpentersSafe = (enableSafe = flag(config, "enableSafe")) ? add(new BlockCarpentersSafe(wood), "blockCarpentersSafe", "carpenters_safe") : null;
        blockCarpentersSlope = (enableSlope = flag(config, "enableSlope")) ? add(new BlockCarpentersSlope(wood), "blockCarpentersSlope", "carpenters_slope") : null;
        blockCarpentersStairs = (enableStairs = flag(config, "enableStairs")) ? add(new BlockCarpentersStairs(wood), "blockCarpentersStairs", "carpenters_stairs") : null;
        blockCarpentersTorch = (enableTorch = flag(config, "enableTorch")) ? add(new BlockCarpentersTorch(wood), "blockCarpentersTorch", "carpenters_torch") : null;
        // Door and bed are built and registered as blocks like the rest, but registerItemBlocks
        // gives them no item.
        blockCarpentersDoor = (enableDoor = flag(config, "enableDoor")) ? add(new BlockCarpentersDoor(wood), "blockCarpentersDoor", "carpenters_door") : null;
        blockCarpentersBed = (enableBed = flag(config, "enableBed")) ? add(new BlockCarpentersBed(wood), "blockCarpentersBed", "carpenters_bed") : null;
    }

    /**
     * The default is true, so a key missing from the config file turns its block on.
     */
    private static boolean flag(Configuration config, String key) {
        return config.get("blocks", key, true).getBoolean();
    }

    /**
     * The registry name sits under the mod id: "carpenters_slope" becomes MOD_ID:carpenters_slope.
     * The item registered later reuses it.
     */
    private static Block add(Block block, String unlocalizedName, String registryName) {
        block.func_149663_c(unlocalizedName);
        block.setRegistryName(new ResourceLocation(CarpenterBlockPort.MOD_ID, registryName));
        BLOCKS.add(block);
        return block;
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Only blocks in BLOCKS are registered, so a disabled block never reaches the registry.
        for (Block block : BLOCKS) {
            event.getRegistry().register(block);
        }
    }

    @SubscribeEvent
    public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
        for (Block block : BLOCKS) {
            // The comparison is by identity. A disabled door or bed leaves its field null, and
            // BLOCKS holds no null, so no other block is skipped.
            if (block == blockCarpentersDoor || block == blockCarpentersBed) continue;
            // Only the slope gets an item with subtypes; every other block gets a plain ItemBlock.
            Item item = block == blockCarpentersSlope ? new ItemBlock(block) {
                // One subtype per slope type; the damage is the metadata and names the variant.
                @Override
                public int func_77647_b(int damage) {
                    // The damage comes back unchanged, so a stack with damage 2 gives metadata 2.
                    return damage;
                }

                @Override
                public String func_77667_c(ItemStack stack) {
                    // The damage indexes slopeType directly. Damage 0 gives
                    // "tile.blockCarpentersSlope." followed by slopeType[0]; a damage past the
                    // array's end throws ArrayIndexOutOfBoundsException.
                    return "tile.blockCarpentersSlope." + BlockCarpentersSlope.slopeType[stack.func_77952_i()];
                }
            }.func_77627_a(true) : new ItemBlock(block);
            // The item shares its block's registry name, which add has already set.
            item.setRegistryName(block.getRegistryName());
            event.getRegistry().register(item);
        }
    }
}
