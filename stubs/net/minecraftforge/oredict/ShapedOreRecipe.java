// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.oredict;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Pattern rows, then (Character, ingredient) pairs; ' ' is an empty slot. An ingredient is an ore name (live ore
 * list), an Item or Block (any meta), or an ItemStack (its meta may be the wildcard). Mirrored shapes match too.
 */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	/** The entry of an empty pattern slot (an ore name with no stacks is another, live, empty list). */
	private static final List<ItemStack> NONE = Collections.emptyList();
	protected ItemStack output;
	protected List<List<ItemStack>> input = new ArrayList<List<ItemStack>>();
	protected int width;
	protected int height;
	protected boolean mirrored = true;

	public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
		this.output = result.func_77946_l();
		int idx = 0;
		if (recipe[idx] instanceof Boolean) mirrored = (Boolean) recipe[idx++];
		List<String> rows = new ArrayList<String>();
		if (recipe[idx] instanceof String[]) rows.addAll(Arrays.asList((String[]) recipe[idx++]));
		else while (idx < recipe.length && recipe[idx] instanceof String) rows.add((String) recipe[idx++]);
		if (rows.isEmpty()) throw new RuntimeException("Invalid shaped ore recipe: no pattern");
		width = rows.get(0).length();
		height = rows.size();
		for (String row : rows)
			if (row.length() != width) throw new RuntimeException("Invalid shaped ore recipe: rows of different length");

		Map<Character, List<ItemStack>> key = new HashMap<Character, List<ItemStack>>();
		for (; idx < recipe.length; idx += 2) {
			if (!(recipe[idx] instanceof Character) || idx + 1 >= recipe.length)
				throw new RuntimeException("Invalid shaped ore recipe: " + Arrays.toString(recipe));
			char c = (Character) recipe[idx];
			if (c == ' ') throw new RuntimeException("Invalid key entry: ' ' is a reserved symbol");
			key.put(c, ingredient(recipe[idx + 1], recipe));
		}
		Set<Character> unused = new HashSet<Character>(key.keySet());
		for (String row : rows) {
			for (char c : row.toCharArray()) {
				List<ItemStack> in = c == ' ' ? NONE : key.get(c);
				if (in == null) throw new RuntimeException("Pattern references symbol '" + c + "' but it's not defined in the key");
				unused.remove(c);
				input.add(in);
			}
		}
		if (!unused.isEmpty()) throw new RuntimeException("Key defines symbols that aren't used in pattern: " + unused);
	}

	private static List<ItemStack> ingredient(Object in, Object[] recipe) {
		ItemStack stack = null;
		if (in instanceof String) return OreDictionary.getOres((String) in);
		if (in instanceof ItemStack) stack = ((ItemStack) in).func_77946_l();
		else if (in instanceof Item) stack = new ItemStack((Item) in, 1, OreDictionary.WILDCARD_VALUE);
		else if (in instanceof Block) stack = new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
		if (stack == null || stack.func_190926_b())
			throw new RuntimeException("Invalid shaped ore recipe: " + in + " in " + Arrays.toString(recipe));
		return Collections.singletonList(stack);
	}

	/** Test hook: grid of 9 stacks, row-major 3x3 (null or empty = empty slot). */
	public boolean matches(ItemStack[] grid) {
		for (int x = 0; x <= 3 - width; x++)
			for (int y = 0; y <= 3 - height; y++)
				if (matches(grid, x, y, false) || (mirrored && matches(grid, x, y, true))) return true;
		return false;
	}

	private boolean matches(ItemStack[] grid, int startX, int startY, boolean mirror) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int sx = x - startX, sy = y - startY;
				List<ItemStack> target = NONE;
				if (sx >= 0 && sy >= 0 && sx < width && sy < height)
					target = input.get((mirror ? width - 1 - sx : sx) + sy * width);
				ItemStack slot = grid[x + y * 3];
				boolean empty = slot == null || slot.func_190926_b();
				if (target == NONE) {
					if (!empty) return false;
				} else {
					if (empty) return false;
					boolean any = false;
					for (ItemStack t : target) any |= OreDictionary.itemMatches(t, slot, false);
					if (!any) return false;
				}
			}
		}
		return true;
	}

	/** getRecipeOutput */
	public ItemStack func_77571_b() { return output; }

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	/** Per pattern slot, row-major; an empty list is an empty slot. */
}
