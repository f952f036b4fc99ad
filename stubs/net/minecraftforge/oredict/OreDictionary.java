// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.oredict;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = 32767;

	private static final List<String> NAMES = new ArrayList<String>();
	private static final Map<String, Integer> IDS = new HashMap<String, Integer>();
	private static final List<List<ItemStack>> ORES = new ArrayList<List<ItemStack>>();

	static {
		reset();
	}

	/** Host reset (Loader.start): back to the vanilla names the host registers (only those the mod uses). */
	public static void reset() {
		NAMES.clear();
		IDS.clear();
		ORES.clear();
		registerOre("stickWood", Items.field_151055_y);
		registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
		registerOre("blockGlass", Blocks.field_150359_w);
		registerOre("blockGlass", new ItemStack(Blocks.field_150399_cn, 1, WILDCARD_VALUE));
		registerOre("dustRedstone", Items.field_151137_ax);
		registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
		String[] dyes = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime",
				"Yellow", "LightBlue", "Magenta", "Orange", "White" };
		for (int i = 0; i < 16; i++) registerOre("dye" + dyes[i], new ItemStack(Items.field_151100_aR, 1, i));
		registerOre("blockIron", Blocks.field_150339_S);
		registerOre("ingotIron", Items.field_151042_j);
		registerOre("ingotGold", Items.field_151043_k);
		registerOre("gemDiamond", Items.field_151045_i);
		registerOre("gemEmerald", Items.field_151166_bC);
	}

	public static int getOreID(String name) {
		Integer id = IDS.get(name);
		if (id == null) {
			id = NAMES.size();
			NAMES.add(name);
			IDS.put(name, id);
			ORES.add(new ArrayList<ItemStack>());
		}
		return id;
	}

	public static String getOreName(int id) {
		return id >= 0 && id < NAMES.size() ? NAMES.get(id) : "Unknown";
	}

	/** A live view: stacks registered later show up in it. */
	public static List<ItemStack> getOres(String name) {
		return Collections.unmodifiableList(ORES.get(getOreID(name)));
	}

	public static int[] getOreIDs(ItemStack stack) {
		if (stack == null || stack.func_190926_b()) throw new IllegalArgumentException("Stack can not be invalid!");
		List<Integer> ids = new ArrayList<Integer>();
		for (int id = 0; id < ORES.size(); id++)
			for (ItemStack ore : ORES.get(id))
				if (itemMatches(ore, stack, false)) {
					ids.add(id);
					break;
				}
		int[] out = new int[ids.size()];
		for (int i = 0; i < out.length; i++) out[i] = ids.get(i);
		return out;
	}

	/** Same item, and the target's meta is the wildcard or equal (strict: always equal). */
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
		if (input == null || target == null || input.func_190926_b() || target.func_190926_b()) return false;
		return target.func_77973_b() == input.func_77973_b()
				&& ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}

	public static void registerOre(String name, Item ore) {
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, Block ore) {
		registerOre(name, new ItemStack(ore));
	}

	/** An empty stack is ignored, as the host only logs it. */
	public static void registerOre(String name, ItemStack ore) {
		if (name == null || name.isEmpty() || ore == null || ore.func_190926_b()) return;
		// Unlike Forge, which also turns away the name "Unknown" and posts an OreRegisterEvent on
		// the event bus after each registration, this stub only stores a copy of the stack.
		ORES.get(getOreID(name)).add(ore.func_77946_l());
	}
}
