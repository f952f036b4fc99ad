// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.IRecipe;

/** The host's block, item and recipe registries; the vanilla content is registered when Blocks/Items load. */
public class GameData {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>() {
		@Override
		protected void onChange(Item item, boolean added) {
			if (!(item instanceof ItemBlock)) return;
			if (added) Item.field_179220_a.put(((ItemBlock) item).func_179223_d(), item);
			else Item.field_179220_a.remove(((ItemBlock) item).func_179223_d());
		}
	};
	public static final ForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>();

	/** Loads the vanilla blocks and items (safe while they are loading). */
	public static void bootstrap() {
		try {
			Class.forName(Blocks.class.getName());
			Class.forName(Items.class.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Loader hook: back to the vanilla content (every non-minecraft block, item and recipe removed). */
	public static void reset() {
		bootstrap();
		BLOCKS.removeMods();
		ITEMS.removeMods();
		RECIPES.removeMods();
	}
}
