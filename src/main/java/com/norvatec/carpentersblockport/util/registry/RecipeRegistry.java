/*
 * Registers the mod's shaped crafting recipes when Forge fires the recipe registry event. Every
 * recipe passes through addRecipe, which names it under the mod ID and adds it to the event's
 * registry. Only the carpenter's block recipe is unconditional; each other one is added only if
 * its static enable flag in BlockRegistry or ItemRegistry is true when the event fires, and each
 * of those uses the carpenter's block as an ingredient.
 */
package com.norvatec.carpentersblockport.util.registry;

import com.norvatec.carpentersblockport.CarpenterBlockPort;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

@Mod.EventBusSubscriber(modid = CarpenterBlockPort.MOD_ID)
public class RecipeRegistry {

    /**
     * params holds the pattern rows first, then pairs of a key character and its ingredient;
     * String ingredients are read as ore dictionary names, so "stickWood" matches any registered
     * stick. The same name becomes both the recipe group and the registry key, so each name must
     * be distinct within the mod.
     */
    private static void addRecipe(RegistryEvent.Register<IRecipe> event, String name, ItemStack result, Object... params) {
        ResourceLocation regName = new ResourceLocation(CarpenterBlockPort.MOD_ID, name);
        ShapedOreRecipe recipe = new ShapedOreRecipe(regName, result, params);
        // The registry keys entries by this name, so it has to be set before register is called.
        recipe.setRegistryName(regName);
        event.getRegistry().register(recipe);
    }
	
	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {

        // Eight sticks around one plank give 5 blocks; every later recipe builds on this block,
        // and it is the only one with no enable flag.
        addRecipe(event, "carpenters_block", new ItemStack(BlockRegistry.blockCarpentersBlock, 5), 
            "XXX", 
            "XYX", 
            "XXX", 
            'X', "stickWood" , 'Y', "plankWood");
        
        // A two-row pattern can sit in either the top or the bottom two rows of the crafting grid;
        // here 2 blocks and 2 sticks give 2 barriers.
        if(BlockRegistry.enableBarrier) { addRecipe(event, "carpenters_barrier", new ItemStack(BlockRegistry.blockCarpentersBarrier, 2), 
            " Y ", 
            "XYX", 
            'X', "stickWood", 'Y', BlockRegistry.blockCarpentersBlock); }
        
        // A one-cell pattern matches a single carpenter's block placed alone in any grid slot.
        if(BlockRegistry.enableButton) { addRecipe(event, "carpenters_button", new ItemStack(BlockRegistry.blockCarpentersButton, 1), 
            "X", 
            'X', BlockRegistry.blockCarpentersBlock); }
        
        if(BlockRegistry.enableCollapsibleBlock) { addRecipe(event, "carpenters_collapsible_block", new ItemStack(BlockRegistry.blockCarpentersCollapsibleBlock, 9), 
            "XXX",
            "XXX",
            "XXX",
            'X', BlockRegistry.blockCarpentersBlock); }
        
        if(BlockRegistry.enableDaylightSensor) { addRecipe(event, "carpenters_daylight_sensor", new ItemStack(BlockRegistry.blockCarpentersDaylightSensor, 1), 
            "WWW", 
            "XYX", 
            "ZZZ", 
            'W', "blockGlass", 'X', "dustRedstone", 'Y', "gemLapis" , 'Z', BlockRegistry.blockCarpentersBlock); }
        
        if(BlockRegistry.enableFlowerPot) { addRecipe(event, "carpenters_flower_pot", new ItemStack(BlockRegistry.blockCarpentersFlowerPot, 1), 
            "X X", 
            " X ", 
            'X', BlockRegistry.blockCarpentersBlock); }
        
        if(BlockRegistry.enableGarageDoor) { addRecipe(event, "carpenters_garage_door", new ItemStack(BlockRegistry.blockCarpentersGarageDoor, 8), 
            "XXX", 
            "X X", 
            "XXX", 
            'X', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableGate) { addRecipe(event, "carpenters_gate", new ItemStack(BlockRegistry.blockCarpentersGate, 1), 
            "XYX", 
            "XYX", 
            'X', "stickWood", 'Y', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableHatch) { addRecipe(event, "carpenters_hatch", new ItemStack(BlockRegistry.blockCarpentersHatch, 2), 
            "XXX", 
            "XXX", 
            'X', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableLadder) { addRecipe(event, "carpenters_ladder", new ItemStack(BlockRegistry.blockCarpentersLadder, 4), 
            "X X", 
            "XXX", 
            "X X", 
            'X', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableLever) { addRecipe(event, "carpenters_lever", new ItemStack(BlockRegistry.blockCarpentersLever, 1), 
            "X", 
            "Y", 
            'X', "stickWood", 'Y', BlockRegistry.blockCarpentersBlock); }

        // Two blocks side by side give a pressure plate, which keeps it apart from the
        // single-block button recipe.
        if(BlockRegistry.enablePressurePlate) { addRecipe(event, "carpenters_pressure_plate", new ItemStack(BlockRegistry.blockCarpentersPressurePlate, 1), 
            "XX", 
            'X', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableSafe) { addRecipe(event, "carpenters_safe", new ItemStack(BlockRegistry.blockCarpentersSafe, 1), 
            "XXX", 
            "XYX", 
            "XZX", 
            'X', BlockRegistry.blockCarpentersBlock, 'Y', "blockIron", 'Z', "dustRedstone"); }

        // Sticks fill the diagonal and blocks fill the lower-right corner: 3 sticks and 3 blocks
        // give 6 slopes.
        if(BlockRegistry.enableSlope) { addRecipe(event, "carpenters_slope", new ItemStack(BlockRegistry.blockCarpentersSlope, 6), 
            "  X", 
            " XY", 
            "XYY", 
            'X', "stickWood", 'Y', BlockRegistry.blockCarpentersBlock); }

        if(BlockRegistry.enableStairs) { addRecipe(event, "carpenters_stairs", new ItemStack(BlockRegistry.blockCarpentersStairs, 4), 
            "  X", 
            " XX", 
            "XXX", 
            'X', BlockRegistry.blockCarpentersBlock); }

        // OreDictionary.WILDCARD_VALUE as metadata lets any damage value of that item match.
        if(BlockRegistry.enableTorch) { addRecipe(event, "carpenters_torch", new ItemStack(BlockRegistry.blockCarpentersTorch, 8), 
            "X", 
            "Y", 
            'X', new ItemStack(Items.field_151044_h, 1, OreDictionary.WILDCARD_VALUE), 'Y', BlockRegistry.blockCarpentersBlock); }
        
        if(ItemRegistry.enableHammer) { addRecipe(event, "carpenters_hammer", new ItemStack(ItemRegistry.itemCarpentersHammer, 1), 
            "XX ", 
            " YX", 
            " Y ", 
            'X', "ingotIron", 'Y', BlockRegistry.blockCarpentersBlock); }
        
        if(ItemRegistry.enableChisel) { addRecipe(event, "carpenters_chisel", new ItemStack(ItemRegistry.itemCarpentersChisel, 1), 
            "X", 
            "Y", 
            'X', "ingotIron", 'Y', BlockRegistry.blockCarpentersBlock); }
        
        if(ItemRegistry.enableTile) { addRecipe(event, "carpenters_tile", new ItemStack(ItemRegistry.itemCarpentersTile, 12), 
            "XXX", 
            "YYY", 
            'X', Blocks.field_150405_ch, 'Y', BlockRegistry.blockCarpentersBlock); }
        
        // Gated by a BlockRegistry flag though its output comes from ItemRegistry; six blocks in a
        // 2x3 pattern give one.
        if(BlockRegistry.enableDoor) { addRecipe(event, "carpenters_door", new ItemStack(ItemRegistry.itemCarpentersDoor, 1), 
            "XX", 
            "XX", 
            "XX", 
            'X', BlockRegistry.blockCarpentersBlock); }
        
        // Like the door, its flag is in BlockRegistry and its output in ItemRegistry; the wildcard
        // stack accepts any metadata of that block.
        if(BlockRegistry.enableBed) { addRecipe(event, "carpenters_bed", new ItemStack(ItemRegistry.itemCarpentersBed, 1), 
            "XXX", 
            "YYY", 
            'X', new ItemStack(Blocks.field_150325_L, 1, OreDictionary.WILDCARD_VALUE), 'Y', BlockRegistry.blockCarpentersBlock); }
        
	}
}
