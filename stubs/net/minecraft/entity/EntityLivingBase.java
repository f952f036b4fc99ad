// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) { super(world); }

	protected void func_70088_a() {}
	protected void func_70037_a(NBTTagCompound compound) {}
	protected void func_70014_b(NBTTagCompound compound) {}

	/** getHeldItem: the live stack in that hand, never null. */
	public abstract ItemStack func_184586_b(EnumHand hand);

	public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
	public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }
	public boolean func_70067_L() { return !field_70128_L; }
}
