// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * Block states, tile entities and entities kept in maps. {@code new World(true)} is a client world, WorldServer the
 * server world. Time, weather, light and redstone are set through test hooks; sounds and particles are recorded.
 */
public class World implements IBlockAccess {
	private static final EnumFacing[] NEIGHBOURS = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};

	public final boolean field_72995_K;
	public Random field_73012_v = new Random(0L);
	public final List<Entity> field_72996_f = new ArrayList<Entity>();

	protected final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	private final List<Object[]> scheduled = new ArrayList<Object[]>();
	private final Map<BlockPos, Integer> power = new HashMap<BlockPos, Integer>();
	private long totalTime, worldTime;
	private boolean raining;

	/** Test hook: every sound played here, in order. */
	public final List<Sound> sounds = new ArrayList<Sound>();
	/** Test hook: every particle spawned here, in order (a server world records them too). */
	public final List<Particle> particles = new ArrayList<Particle>();
	/** Test hook: the chance per tick that a random-ticking block gets a random tick (host: 3 in 4096). */
	public float randomTickChance = 3.0F / 4096.0F;

	public World(boolean isRemote) { this.field_72995_K = isRemote; }

	// ---- blocks and tile entities

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState s = states.get(pos);
		return s == null ? Blocks.field_150350_a.func_176223_P() : s;
	}

	public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_185904_a() == Material.field_151579_a; }

	@Nullable
	public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

	/** Test hook: the tile entities by position. */
	public Map<BlockPos, TileEntity> tileEntities() { return Collections.unmodifiableMap(tileEntities); }

	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	/**
	 * setBlockState as the host does it: the old block's breakBlock (server) and its tile entity removed when the block
	 * changes; a new tile entity from hasTileEntity/createTileEntity; flag 2 sends the change to client worlds
	 * (func_184138_a), flag 1 tells the neighbours (server).
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		pos = pos.func_185334_h();
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		Block block = state.func_177230_c();
		if (state.func_185904_a() == Material.field_151579_a) states.remove(pos);
		else states.put(pos, state);
		if (old.func_177230_c() != block) {
			if (!field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
			func_175713_t(pos);
		}
		if (block.hasTileEntity(state) && func_180495_p(pos) == state && tileEntities.get(pos) == null) {
			TileEntity te = block.createTileEntity(this, state);
			if (te != null) func_175690_a(pos, te);
		}
		if ((flags & 2) != 0) func_184138_a(pos, old, state, flags);
		if ((flags & 1) != 0) func_175685_c(pos, old.func_177230_c(), true);
		return true;
	}

	/** setTileEntity: sets the tile entity's world and position. */
	public void func_175690_a(BlockPos pos, TileEntity te) {
		func_175713_t(pos);
		te.func_145834_a(this);
		te.func_174878_a(pos);
		tileEntities.put(pos.func_185334_h(), te);
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity te = tileEntities.remove(pos);
		if (te != null) te.func_145843_s();
	}

	public boolean func_175667_e(BlockPos pos) { return true; }

	// ---- neighbours and block events

	/** Calls func_189540_a on the six neighbours in the host's order W, E, D, U, N, S (server only, as the host). */
	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
		for (EnumFacing f : NEIGHBOURS) func_190524_a(pos.func_177972_a(f), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
		if (!field_72995_K) func_180495_p(pos).func_189546_a(this, pos, block, fromPos);
	}

	/** notifyBlockUpdate: a server world sends the state and the tile entity's packet to its client worlds. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}

	public boolean func_175664_x(BlockPos pos) { return true; }

	/** A client world takes a block change and a tile-entity packet from its server world. */
	void receiveFromServer(BlockPos pos, IBlockState state, @Nullable SPacketUpdateTileEntity packet) {
		func_180501_a(pos, state, 3);
		TileEntity te = func_175625_s(pos);
		if (te == null && packet != null && state.func_177230_c().hasTileEntity(state)) func_175690_a(pos, te = state.func_177230_c().createTileEntity(this, state));
		if (packet != null && te != null) te.onDataPacket(new NetworkManager(), packet);
	}

	/** addBlockEvent: the block's func_189539_a at once, when the block at pos is still that block. */
	public void func_175641_c(BlockPos pos, Block block, int id, int param) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c() == block) block.func_189539_a(state, this, pos, id, param);
	}

	// ---- redstone

	/** Test hook: redstone power pos receives from outside (0 clears); the block at pos hears of it. */
	public void setPower(BlockPos pos, int level) {
		if (level > 0) power.put(pos.func_185334_h(), level);
		else power.remove(pos);
		func_190524_a(pos, Blocks.field_150350_a, pos);
	}

	/** getRedstonePower: a normal cube passes on the strongest strong power it gets, anything else gives its weak power. */
	public int func_175651_c(BlockPos pos, EnumFacing facing) {
		IBlockState s = func_180495_p(pos);
		if (!s.func_185915_l()) return s.func_185911_a(this, pos, facing);
		int i = 0;
		for (EnumFacing f : EnumFacing.values()) i = Math.max(i, func_180495_p(pos.func_177972_a(f)).func_185893_b(this, pos.func_177972_a(f), f));
		return i;
	}

	public boolean func_175640_z(BlockPos pos) { return func_175687_A(pos) > 0; }

	/** isBlockIndirectlyGettingPowered: the strongest power pos gets from outside or from a neighbour. */
	public int func_175687_A(BlockPos pos) {
		Integer i = power.get(pos);
		int max = i == null ? 0 : i;
		for (EnumFacing f : EnumFacing.values()) max = Math.max(max, func_175651_c(pos.func_177972_a(f), f));
		return max;
	}

	// ---- ticks

	/** scheduleUpdate: one pending tick per position and block (server). */
	public void func_175684_a(BlockPos pos, Block block, int delay) {
		if (field_72995_K) return;
		for (Object[] t : scheduled) if (t[0].equals(pos) && t[1] == block) return;
		scheduled.add(new Object[] {pos.func_185334_h(), block, totalTime + delay});
	}

	/** Test hook: one random tick of the block at pos. */
	public void randomTick(BlockPos pos) {
		IBlockState s = func_180495_p(pos);
		s.func_177230_c().func_180645_a(this, pos, s, field_73012_v);
	}

	/** Test hook: n ticks. */
	public void tick(int n) { for (int i = 0; i < n; ++i) tick(); }

	/**
	 * Test hook, one tick as the host runs it: time +1; on a server the due scheduled ticks (func_180650_b, in order)
	 * and random ticks (func_180645_a); then each entity (update, then func_180634_a of every block position its box
	 * is in) and each ITickable tile entity.
	 */
	public void tick() {
		++totalTime;
		++worldTime;
		if (!field_72995_K) {
			for (Object[] t : new ArrayList<Object[]>(scheduled)) {
				if ((Long) t[2] > totalTime) continue;
				scheduled.remove(t);
				IBlockState s = func_180495_p((BlockPos) t[0]);
				if (s.func_177230_c() == t[1]) s.func_177230_c().func_180650_b(this, (BlockPos) t[0], s, field_73012_v);
			}
			for (Map.Entry<BlockPos, IBlockState> e : new HashMap<BlockPos, IBlockState>(states).entrySet())
				if (e.getValue().func_177230_c().func_149653_t() && field_73012_v.nextFloat() < randomTickChance && func_180495_p(e.getKey()) == e.getValue()) randomTick(e.getKey());
		}
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			if (!e.field_70128_L) e.func_70071_h_();
			if (e.field_70128_L) { field_72996_f.remove(e); continue; }
			AxisAlignedBB bb = e.func_174813_aQ();
			for (BlockPos p : BlockPos.func_177980_a(new BlockPos(bb.field_72340_a + 0.001D, bb.field_72338_b + 0.001D, bb.field_72339_c + 0.001D),
					new BlockPos(bb.field_72336_d - 0.001D, bb.field_72337_e - 0.001D, bb.field_72334_f - 0.001D)))
				func_180495_p(p).func_177230_c().func_180634_a(this, p, func_180495_p(p), e);
		}
		for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values()))
			if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
	}

	// ---- time, weather, sky, light

	public long func_82737_E() { return totalTime; }
	/** Test hook. */
	public void setTotalWorldTime(long time) { this.totalTime = time; }
	public long func_72820_D() { return worldTime; }
	public void func_72877_b(long time) { this.worldTime = time; }
	/** Test hook. */
	public void setRaining(boolean raining) { this.raining = raining; }

	/** How far the sky light is lowered by the time of day and the weather (0 at noon, 11 at night). */
	public int func_175657_ab() {
		double f = (worldTime % 24000L) / 24000.0D - 0.25D;
		if (f < 0.0D) ++f;
		f += (1.0D - (Math.cos(f * Math.PI) + 1.0D) / 2.0D - f) / 3.0D;
		double light = 1.0D - Math.min(1.0D, Math.max(0.0D, 1.0D - (Math.cos(f * Math.PI * 2.0D) * 2.0D + 0.5D)));
		if (raining) light *= 1.0D - 5.0D / 16.0D;
		return (int) ((1.0D - light) * 11.0D);
	}

	public boolean func_72935_r() { return func_175657_ab() < 4; }

	/** canSeeSky: no block that blocks light lies above pos. */
	public boolean func_175678_i(BlockPos pos) { return !column(pos, pos.func_177956_o() + 1, false); }

	/** isRainingAt: raining, open sky, and no block that blocks movement at or above pos. */
	public boolean func_175727_C(BlockPos pos) { return raining && func_175678_i(pos) && !column(pos, pos.func_177956_o(), true); }

	private boolean column(BlockPos pos, int fromY, boolean movement) {
		for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) {
			BlockPos p = e.getKey();
			if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() >= fromY
					&& (movement ? e.getValue().func_185904_a().func_76230_c() : e.getValue().func_185891_c() > 0)) return true;
		}
		return false;
	}

	/** Test hook: the sky light at pos (15 under open sky, else 0). */
	public int skyLightAt(BlockPos pos) { return func_175678_i(pos) ? 15 : 0; }

	/** Test hook: the block light at pos (the light the block there gives). */
	public int blockLightAt(BlockPos pos) { return func_180495_p(pos).getLightValue(this, pos); }

	public int func_175626_b(BlockPos pos, int minBlockLight) { return skyLightAt(pos) << 20 | Math.max(blockLightAt(pos), minBlockLight) << 4; }

	// ---- entities

	public boolean func_72838_d(Entity e) {
		e.field_70170_p = this;
		if (!field_72996_f.contains(e)) field_72996_f.add(e);
		return true;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> c, AxisAlignedBB bb) {
		List<T> list = new ArrayList<T>();
		for (Entity e : field_72996_f) if (c.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(bb)) list.add(c.cast(e));
		return list;
	}

	/** mayPlace: no entity but items in the block's collision box, the spot replaceable, and func_176198_a. */
	public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, @Nullable Entity placer) {
		AxisAlignedBB bb = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
		if (bb != null) for (Entity e : func_72872_a(Entity.class, bb.func_186670_a(pos))) if (e != placer && !(e instanceof EntityItem)) return false;
		return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
	}

	/** Test hook: the stacks of the item entities in this world (live objects). */
	public List<ItemStack> getDrops() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (EntityItem e : func_72872_a(EntityItem.class, new AxisAlignedBB(-3.0E7D, -1.0E3D, -3.0E7D, 3.0E7D, 1.0E3D, 3.0E7D))) list.add(e.func_92059_d());
		return list;
	}

	/** Test hook: removes the item entities. */
	public void clearDrops() {
		for (Entity e : new ArrayList<Entity>(field_72996_f)) if (e instanceof EntityItem) field_72996_f.remove(e);
	}

	/** rayTraceBlocks: the first block (in 0.05 steps) whose func_180636_a the segment hits, or null. */
	@Nullable
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
		Set<BlockPos> seen = new HashSet<BlockPos>();
		int steps = Math.max(1, (int) Math.ceil(start.func_72438_d(end) / 0.05D));
		for (int i = 0; i <= steps; ++i) {
			double t = (double) i / steps;
			BlockPos p = new BlockPos(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t, start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
					start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
			IBlockState s = func_180495_p(p);
			if (!seen.add(p) || s.func_185904_a() == Material.field_151579_a) continue;
			RayTraceResult r = s.func_185910_a(this, p, start, end);
			if (r != null) return r;
		}
		return null;
	}

	// ---- sounds and particles

	public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		sounds.add(new Sound(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch));
	}

	/** playSound (local): the host plays it on a client only; the stand-in records it on either side. */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch));
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
		particles.add(new Particle(type, x, y, z));
	}

	/** A recorded sound. */
	public static final class Sound {
		public final EntityPlayer player;
		public final double x, y, z;
		public final SoundEvent sound;
		public final SoundCategory category;
		public final float volume, pitch;

		Sound(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
			this.player = player; this.x = x; this.y = y; this.z = z; this.sound = sound; this.category = category; this.volume = volume; this.pitch = pitch;
		}

		public BlockPos pos() { return new BlockPos(x, y, z); }
	}

	/** A recorded particle. */
	public static final class Particle {
		public final EnumParticleTypes type;
		public final double x, y, z;

		Particle(EnumParticleTypes type, double x, double y, double z) { this.type = type; this.x = x; this.y = y; this.z = z; }

		public BlockPos pos() { return new BlockPos(x, y, z); }
	}
}
