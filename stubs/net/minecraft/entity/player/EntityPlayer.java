// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** A player; the test hooks rightClickBlock, leftClickBlock, breakBlock and attackEntity act in the host's order. */
public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected boolean field_71083_bS;
	public BlockPos field_71081_bT;
	private final String name;
	private IInventory openInventory;
	/** Test hook: every message sent to this player, in order. */
	public final List<ITextComponent> chat = new ArrayList<ITextComponent>();
	/** Test hook: an operator may use every command (func_70003_b). */
	public boolean operator;
	/** Test hook: spectator mode. */
	public boolean spectator;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		func_70107_b(0.5D, 100.0D, 0.5D);
	}

	/** Test hook: a plain player (for a client world). */
	public static EntityPlayer create(World world, String name) { return new EntityPlayer(world, name) {}; }

	@Override
	public String func_70005_c_() { return name; }

	@Override
	public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

	@Override
	public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0); }

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else field_71071_by.field_184439_c.set(0, stack);
	}

	public boolean func_175149_v() { return spectator; }
	public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
	public boolean func_70003_b(int permLevel, String commandName) { return permLevel <= 0 || operator; }

	@Override
	public void func_145747_a(ITextComponent component) { chat.add(component); }

	/** displayGUIChest: opens the inventory (func_174889_b); an open one is closed first. */
	public void func_71007_a(IInventory inventory) {
		func_71053_j();
		inventory.func_174889_b(this);
		openInventory = inventory;
	}

	/** closeScreen: closes the open inventory (func_174886_c). */
	public void func_71053_j() {
		IInventory inv = openInventory;
		openInventory = null;
		if (inv != null) inv.func_174886_c(this);
	}

	/** Test hook: the inventory of the open chest screen, or null. */
	@Nullable
	public IInventory getOpenInventory() { return openInventory; }

	public boolean func_70608_bn() { return field_71083_bS; }

	/** trySleep as the host: server checks (awake, night, within 3/2/3 blocks), then lies down in the bed. */
	public SleepResult func_180469_a(BlockPos bed) {
		World w = field_70170_p;
		IBlockState state = w.func_180495_p(bed);
		if (!w.field_72995_K) {
			if (field_71083_bS || !func_70089_S()) return SleepResult.OTHER_PROBLEM;
			if (w.func_72935_r()) return SleepResult.NOT_POSSIBLE_NOW;
			if (Math.abs(field_70165_t - bed.func_177958_n()) > 3.0D || Math.abs(field_70163_u - bed.func_177956_o()) > 2.0D || Math.abs(field_70161_v - bed.func_177952_p()) > 3.0D)
				return SleepResult.TOO_FAR_AWAY;
		}
		func_70105_a(0.2F, 0.2F);
		EnumFacing f = state.func_177230_c().isBed(state, w, bed, this) ? state.func_177230_c().getBedDirection(state, w, bed) : EnumFacing.UP;
		func_70107_b(bed.func_177958_n() + 0.5D + f.func_82601_c() * 0.4D, bed.func_177956_o() + 0.6875D, bed.func_177952_p() + 0.5D + f.func_82599_e() * 0.4D);
		field_71083_bS = true;
		field_71081_bT = bed;
		return SleepResult.OK;
	}

	/** wakeUpPlayer: frees the bed (setBedOccupied false) and stands at its spawn position (default above it). */
	public void func_70999_a(boolean immediately, boolean updateWorldFlag, boolean setSpawn) {
		func_70105_a(0.6F, 1.8F);
		World w = field_70170_p;
		IBlockState s = field_71081_bT == null ? null : w.func_180495_p(field_71081_bT);
		if (s != null && s.func_177230_c().isBed(s, w, field_71081_bT, this)) {
			s.func_177230_c().setBedOccupied(w, field_71081_bT, this, false);
			BlockPos p = s.func_177230_c().getBedSpawnPosition(s, w, field_71081_bT, this);
			if (p == null) p = field_71081_bT.func_177984_a();
			func_70107_b(p.func_177958_n() + 0.5D, p.func_177956_o() + 0.1D, p.func_177952_p() + 0.5D);
		}
		field_71083_bS = false;
	}

	/**
	 * Test hook, the host's right click on a block with the main hand: PlayerInteractEvent.RightClickBlock (canceled:
	 * PASS, the event's result, after a client has sent the same click to its server player as the host's use packet
	 * does); the block's func_180639_a unless the player sneaks with something in a hand; then, if that did not succeed
	 * and the hand holds a stack, the stack's func_179546_a (count and damage restored for a creative player).
	 */
	public EnumActionResult rightClickBlock(BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
		World w = field_70170_p;
		ItemStack stack = func_184614_ca();
		Vec3d hit = new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, EnumHand.MAIN_HAND, pos, face, hit))) {
			if (w.field_72995_K) SimpleNetworkWrapper.sender().rightClickBlock(pos, face, hitX, hitY, hitZ);
			return EnumActionResult.PASS;
		}
		EnumActionResult result = EnumActionResult.PASS;
		if (!func_70093_af() || (stack.func_190926_b() && func_184592_cb().func_190926_b())) {
			IBlockState s = w.func_180495_p(pos);
			if (s.func_177230_c().func_180639_a(w, pos, s, this, EnumHand.MAIN_HAND, face, hitX, hitY, hitZ)) result = EnumActionResult.SUCCESS;
		}
		if (stack.func_190926_b() || result == EnumActionResult.SUCCESS) return result;
		int meta = stack.func_77960_j(), count = stack.func_190916_E();
		EnumActionResult r = stack.func_179546_a(this, w, pos, EnumHand.MAIN_HAND, face, hitX, hitY, hitZ);
		if (func_184812_l_()) {
			stack.func_77964_b(meta);
			stack.func_190920_e(count);
		}
		return r;
	}

	/**
	 * Test hook, the host's left click on a block: PlayerInteractEvent.LeftClickBlock (canceled: nothing); a creative
	 * player breaks the block (breakBlock); otherwise the block's func_180649_a, then breakBlock when one click breaks
	 * it (hardness 0).
	 */
	public void leftClickBlock(BlockPos pos, EnumFacing face) {
		World w = field_70170_p;
		RayTraceResult r = ForgeHooks.rayTraceEyes(this, 6.0D);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, face, r == null ? null : r.field_72307_f))) return;
		if (func_184812_l_()) {
			breakBlock(pos);
			return;
		}
		IBlockState s = w.func_180495_p(pos);
		if (s.func_185904_a() == Material.field_151579_a) return;
		s.func_177230_c().func_180649_a(w, pos, this);
		if (s.func_177230_c().func_180647_a(s, this, w, pos) >= 1.0F) breakBlock(pos);
	}

	/**
	 * Test hook, the host's end of digging (tryHarvestBlock): the block's removedByPlayer; then, unless creative,
	 * func_180657_a with the tile entity read before the removal and a copy of the held stack.
	 */
	public boolean breakBlock(BlockPos pos) {
		World w = field_70170_p;
		IBlockState s = w.func_180495_p(pos);
		TileEntity te = w.func_175625_s(pos);
		ItemStack held = func_184614_ca().func_77946_l();
		boolean removed = s.func_177230_c().removedByPlayer(s, w, pos, this, !func_184812_l_());
		if (removed && !func_184812_l_() && !w.field_72995_K) s.func_177230_c().func_180657_a(w, this, pos, s, te, held);
		return removed;
	}

	/** Test hook: the host's right click on an entity (its func_184230_a). */
	public boolean interactWith(Entity target) { return target.func_184230_a(this, EnumHand.MAIN_HAND); }

	/** Test hook: the host's attack (func_85031_j, then func_70097_a with the player as source). */
	public void attackEntity(Entity target) {
		if (!target.func_85031_j(this)) target.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
	}

	public enum SleepResult { OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM, NOT_SAFE }
}
