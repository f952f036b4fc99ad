// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the host's stack, this one holds no tag compound or capabilities: the NBT constructor and
 * func_77955_b skip "tag", func_77946_l copies only item, count and damage, and func_82833_r never
 * finds a custom name.
 */
public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	private int itemDamage;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int amount) { this(block, amount, 0); }
	public ItemStack(Block block, int amount, int meta) { this(Item.func_150898_a(block), amount, meta); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int amount) { this(item, amount, 0); }

	public ItemStack(Item item, int amount, int meta) {
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(0, meta);
	}

	/** Reads "id", "Count" and "Damage". */
	public ItemStack(NBTTagCompound compound) {
		this(Item.func_111206_d(compound.func_74779_i("id")), compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
	}

	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0; }

	/** getItem: the air item when empty, never null. */
	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		compound.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
		compound.func_74774_a("Count", (byte) stackSize);
		compound.func_74777_a("Damage", (short) itemDamage);
		return compound;
	}

	public ItemStack func_77946_l() { return new ItemStack(item, stackSize, itemDamage); }

	/** splitStack: a copy holding up to amount; this one shrinks by that much. */
	public ItemStack func_77979_a(int amount) {
		ItemStack s = func_77946_l();
		s.func_190920_e(Math.min(amount, stackSize));
		func_190918_g(s.stackSize);
		return s;
	}

	public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
	public void func_190920_e(int size) { this.stackSize = size; }
	public void func_190918_g(int n) { this.stackSize -= n; }
	public int func_77952_i() { return itemDamage; }
	public int func_77960_j() { return itemDamage; }
	public void func_77964_b(int meta) { this.itemDamage = Math.max(0, meta); }

	/** onItemUse: the item's func_180614_a. */
	public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// This calls the item directly, while the host routes server-side use through Forge's
		// placement hook and adds a use statistic on success.
		return func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
	}

	public String func_82833_r() { return func_77973_b().func_77653_i(this); }

	/** areItemsEqual: item and damage only (false when one is empty). */
	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.item == b.item && a.itemDamage == b.itemDamage);
	}

	@Override
	public String toString() { return stackSize + "x" + func_77973_b().getRegistryName() + "@" + itemDamage; }
}
