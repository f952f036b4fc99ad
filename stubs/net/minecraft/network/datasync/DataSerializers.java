// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

/**
 * These only copy values, while the host's serializers also write to and read from packet buffers.
 */
public class DataSerializers {
	public static final DataSerializer<Integer> field_187192_b = same();
	public static final DataSerializer<String> field_187194_d = same();
	public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>() {
		public ItemStack func_192717_a(ItemStack value) { return value.func_77946_l(); }
	};

	private static <T> DataSerializer<T> same() {
		return new DataSerializer<T>() {
			public T func_192717_a(T value) { return value; }
		};
	}
}
