// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z, field_70125_A;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	protected EntityDataManager field_70180_af = new EntityDataManager();
	protected UUID field_96093_i = UUID.randomUUID();
	private AxisAlignedBB boundingBox;
	private boolean sneaking;
	/** Test hook: when set, ForgeHooks.rayTraceEyes returns it instead of tracing. */
	public RayTraceResult forcedRayTrace;

	public Entity(World world) {
		this.field_70170_p = world;
		func_70107_b(0.0D, 0.0D, 0.0D);
		func_70088_a();
	}

	protected abstract void func_70088_a();
	protected abstract void func_70037_a(NBTTagCompound compound);
	protected abstract void func_70014_b(NBTTagCompound compound);

	public UUID func_110124_au() { return field_96093_i; }
	public String func_70005_c_() { return getClass().getSimpleName(); }
	public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }
	/** sendMessage: players keep it, other entities ignore it. */
	public void func_145747_a(ITextComponent component) {}
	/**
	 * onUpdate does nothing in this stub, while the host's runs the entity's full per-tick update.
	 */
	public void func_70071_h_() {}
	public void func_70106_y() { field_70128_L = true; }
	public boolean func_70089_S() { return !field_70128_L; }

	/**
	 * Unlike the host, which keeps the box's minimum corner when an entity widens, this stub
	 * always rebuilds the box centred on the current position.
	 */
	protected void func_70105_a(float width, float height) {
		this.field_70130_N = width;
		this.field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x; this.field_70163_u = y; this.field_70161_v = z;
		float w = field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
	}

	public AxisAlignedBB func_174813_aQ() { return boundingBox; }
	public void func_174826_a(AxisAlignedBB bb) { this.boundingBox = bb; }
	public float func_70047_e() { return field_70131_O * 0.85F; }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

	/** getHorizontalFacing from the yaw: 0 south, 90 west, 180 north, 270 east. */
	public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_70097_a(DamageSource source, float amount) { return false; }
	public boolean func_85031_j(Entity attacker) { return false; }
	public boolean func_70067_L() { return false; }

	/** processInitialInteract: a player's right click on this entity. */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }

	/** entityDropItem: an item entity at this entity's position. */
	@Nullable
	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		if (stack.func_190926_b()) return null;
		// The host also gives the dropped item its default pickup delay before spawning it; this
		// stub does not.
		EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(e);
		return e;
	}
}
