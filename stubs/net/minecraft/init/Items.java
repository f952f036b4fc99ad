// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraftforge.registries.GameData;

/** The vanilla items the mod meets; every vanilla block of Blocks gets its ItemBlock here. */
public class Items {
	/**
	 * Air's item is an ItemBlock here; the host registers an ItemAir for air, which is not an
	 * ItemBlock.
	 */
	public static final Item field_190931_a = reg("air", new ItemBlock(Blocks.field_150350_a).func_77655_b("air"));
	public static final Item field_151033_d = reg("flint_and_steel", new Item().func_77655_b("flintAndSteel").func_77625_d(1));
	public static final Item field_151044_h = reg("coal", new Item().func_77655_b("coal").func_77627_a(true));
	public static final Item field_151100_aR = reg("dye", new ItemDye().func_77655_b("dyePowder").func_77627_a(true));
	public static final Item field_151055_y = reg("stick", new Item().func_77655_b("stick"));
	public static final Item field_151042_j = reg("iron_ingot", new Item().func_77655_b("ingotIron"));
	public static final Item field_151043_k = reg("gold_ingot", new Item().func_77655_b("ingotGold"));
	public static final Item field_151045_i = reg("diamond", new Item().func_77655_b("diamond"));
	public static final Item field_151166_bC = reg("emerald", new Item().func_77655_b("emerald"));
	public static final Item field_151137_ax = reg("redstone", new Item().func_77655_b("redstone"));
	public static final Item field_151114_aO = reg("glowstone_dust", new Item().func_77655_b("yellowDust"));
	public static final Item field_151014_N = reg("wheat_seeds", new Item().func_77655_b("seeds"));

	static {
		for (Block b : GameData.BLOCKS) {
			if (b == Blocks.field_150350_a || !"minecraft".equals(b.getRegistryName().func_110624_b()) || Item.field_179220_a.containsKey(b)) continue;
			Item item = b instanceof Blocks.Vanilla && ((Blocks.Vanilla) b).variants() > 1 ? new ItemBlock(b) {
				@Override
				public int func_77647_b(int damage) { return damage; }
			}.func_77627_a(true) : new ItemBlock(b);
			item.setRegistryName(b.getRegistryName());
			GameData.ITEMS.register(item);
		}
	}

	private static Item reg(String name, Item item) {
		item.setRegistryName("minecraft", name);
		GameData.ITEMS.register(item);
		return item;
	}
}
