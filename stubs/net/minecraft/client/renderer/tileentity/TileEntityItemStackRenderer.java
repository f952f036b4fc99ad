// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
	/** The default instance (items without their own renderer). */
	public static TileEntityItemStackRenderer field_147719_a = new TileEntityItemStackRenderer();

	/** renderByItem */
	public void func_179022_a(ItemStack stack) {
		func_192838_a(stack, 1.0F);
	}

	/** renderByItem with partial ticks */
	public void func_192838_a(ItemStack stack, float partialTicks) {}
}
