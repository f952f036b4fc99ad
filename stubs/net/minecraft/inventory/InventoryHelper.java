// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.inventory;

import java.util.Random;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
	private static final Random RANDOM = new Random();

	/** dropInventoryItems: every non-empty slot spawned as item entities. */
	public static void func_180175_a(World world, BlockPos pos, IInventory inv) {
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack s = inv.func_70301_a(i);
			if (!s.func_190926_b()) func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), s);
		}
	}

	/** spawnItemStack: the stack split into item entities of 10 to 30 items. */
	private static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
		while (!stack.func_190926_b()) {
			ItemStack part = stack.func_77979_a(RANDOM.nextInt(21) + 10);
			world.func_72838_d(new EntityItem(world, x + RANDOM.nextFloat() * 0.8F + 0.1F, y + RANDOM.nextFloat() * 0.8F + 0.1F, z + RANDOM.nextFloat() * 0.8F + 0.1F, part));
		}
	}
}
