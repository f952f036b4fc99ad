// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
	private final String tabLabel;

	public CreativeTabs(String label) { this.tabLabel = label; }

	public String func_78024_c() { return "itemGroup." + tabLabel; }

	public abstract ItemStack func_78016_d();

	/** displayAllRelevantItems: fills the list with the tab's stacks (the mod's tab overrides it). */
	public void func_78018_a(NonNullList<ItemStack> items) {}
}
