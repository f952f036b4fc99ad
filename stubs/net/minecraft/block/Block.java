// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A block type; the stand-in's world and player actions call these members the way the host does. */
public class Block extends IForgeRegistryEntry.Impl<Block> {
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	/** NULL_AABB is null in the host. */
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;

	protected int field_149786_r;
	protected int field_149784_t;
	protected boolean field_149783_u;
	protected float field_149782_v;
	protected boolean field_149789_z;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	private String unlocalizedName;
	private CreativeTabs displayOnCreativeTab;

	public Block(Material material) {
		this.field_149764_J = material;
		this.field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
		this.field_149786_r = func_176223_P().func_185914_p() ? 255 : 0;
	}

	/** getBlockFromItem: the ItemBlock's block, else AIR (never null). */
	public static Block func_149634_a(Item item) {
		Block air = Blocks.field_150350_a;
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : air;
	}

	public Block func_149663_c(String name) { this.unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	public Block func_149647_a(CreativeTabs tab) { this.displayOnCreativeTab = tab; return this; }
	public Block func_149711_c(float hardness) { this.field_149782_v = hardness; return this; }
	public Block func_149672_a(SoundType sound) { this.field_149762_H = sound; return this; }
	public Block func_149715_a(float value) { this.field_149784_t = (int) (15.0F * value); return this; }
	public Block func_149713_g(int opacity) { this.field_149786_r = opacity; return this; }
	public Block func_149675_a(boolean ticks) { this.field_149789_z = ticks; return this; }
	public boolean func_149653_t() { return field_149789_z; }
	public SoundType func_185467_w() { return field_149762_H; }
	public Material func_149688_o(IBlockState state) { return field_149764_J; }

	// ---- states

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[0]); }
	protected final void func_180632_j(IBlockState state) { this.defaultBlockState = state; }
	public final IBlockState func_176223_P() { return defaultBlockState; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }

	public int func_176201_c(IBlockState state) {
		if (!state.func_177227_a().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
		return 0;
	}

	// ---- shape, light, render

	public boolean func_149662_c(IBlockState state) { return true; }
	public boolean func_149686_d(IBlockState state) { return true; }
	public boolean func_149721_r(IBlockState state) { return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m(); }
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
	public int func_149750_m(IBlockState state) { return field_149784_t; }
	public int func_149717_k(IBlockState state) { return field_149786_r; }
	public float func_185485_f(IBlockState state) { return state.func_185915_l() ? 0.2F : 1.0F; }
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }

	/**
	 * Returns the box in block-local coordinates; the public getSelectedBoundingBox offsets it by
	 * pos.
	 */
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); }

	/** addCollisionBoxToList: the collision box, offset to pos, when it meets the mask. */
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
		func_185492_a(pos, mask, boxes, state.func_185890_d(world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, @Nullable AxisAlignedBB box) {
		if (box == field_185506_k) return;
		AxisAlignedBB b = box.func_186670_a(pos);
		if (mask.func_72326_a(b)) boxes.add(b);
	}

	/** collisionRayTrace against the bounding box. */
	@Nullable
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
		return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
	}

	@Nullable
	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		RayTraceResult r = box.func_72327_a(start.func_178786_a(x, y, z), end.func_178786_a(x, y, z));
		return r == null ? null : new RayTraceResult(r.field_72307_f.func_72441_c(x, y, z), r.field_178784_b, pos);
	}

	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return field_149764_J.func_76222_j(); }

	/** Forge: light from the state. */
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185906_d(); }

	/** Forge: true for a full opaque cube. */
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.func_185914_p() && state.func_185917_h(); }

	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.isSideSolid(world, pos, EnumFacing.UP) || this == Blocks.field_150359_w || this == Blocks.field_150399_cn || this == Blocks.field_150422_aJ || this == Blocks.field_150463_bK;
	}

	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return false; }
	/**
	 * Always null here, and rotateBlock always returns false; Forge's defaults find a facing or
	 * rotation property and cycle it.
	 */
	@Nullable
	public EnumFacing[] getValidRotations(World world, BlockPos pos) { return null; }
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) { return false; }

	// ---- placement and tile entities

	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }
	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); }

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176203_a(meta);
	}

	/** Forge: delegates to the 8-argument func_180642_a. */
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

	/** breakBlock: the server world calls it when the block at pos is replaced. */
	public void func_180663_b(World world, BlockPos pos, IBlockState state) { if (hasTileEntity(state)) world.func_175713_t(pos); }

	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
	}

	/** eventReceived: a plain block takes no event and does not pass it to its tile entity. */
	public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) { return false; }

	// ---- player actions and drops

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {}

	/** Forge: sets air. */
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		// Sets air without first calling onBlockHarvested, which Forge's default does.
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	/** harvestBlock: drops the block's items. */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		// Only drops the items, with fortune 0. The public harvestBlock also adds stats and
		// exhaustion, takes fortune from the tool and handles silk touch.
		func_176226_b(world, pos, state, 0);
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }

	/** Share of the block one tick of digging removes; 1 or more breaks it at the first click. */
	public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
		float hardness = state.func_185887_b(world, pos);
		// Ignores the player's dig speed and whether the block can be harvested. Forge divides dig
		// speed by hardness and then by 30, or by 100 when the player cannot harvest the block.
		return hardness < 0.0F ? 0.0F : (hardness == 0.0F ? 1.0F : 1.0F / hardness / 30.0F);
	}

	public int func_180651_a(IBlockState state) { return 0; }

	/** Forge: the default adds the block's own item. */
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Item item = Item.func_150898_a(this);
		// Always one stack of the block's own item. Forge's default loops quantityDropped times
		// over getItemDropped, for which this stub has no hooks.
		if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
	}

	/** dropBlockAsItem: getDrops into a fresh list, each spawned (server only). */
	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		// Spawns every stack. The public method first applies a drop chance that Forge's
		// harvest-drops event can change.
		if (world.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		for (ItemStack s : drops) func_180635_a(world, pos, s);
	}

	/** spawnAsEntity: an item entity in a server world; nothing on a client or for an empty stack. */
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		// Skips the doTileDrops game rule and the pickup delay that the public method sets.
		if (world.field_72995_K || stack.func_190926_b()) return;
		Random r = world.field_73012_v;
		world.func_72838_d(new EntityItem(world, pos.func_177958_n() + r.nextFloat() * 0.5D + 0.25D, pos.func_177956_o() + r.nextFloat() * 0.5D + 0.25D, pos.func_177952_p() + r.nextFloat() * 0.5D + 0.25D, stack));
	}

	// ---- ticks, neighbours, entities, redstone

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {}
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) { func_180650_b(world, pos, state, rand); }
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {}
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos) {}
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}
	public boolean func_149744_f(IBlockState state) { return false; }
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }

	// ---- Forge bed hooks; the defaults read vanilla bed properties in the host and fail on any other block

	public boolean isBed(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity player) { return false; }
	public void setBedOccupied(IBlockAccess world, BlockPos pos, EntityPlayer player, boolean occupied) { throw new IllegalArgumentException("Cannot set property occupied on " + this); }
	public EnumFacing getBedDirection(IBlockState state, IBlockAccess world, BlockPos pos) { throw new IllegalArgumentException("Cannot get property facing of " + this); }
	public boolean isBedFoot(IBlockAccess world, BlockPos pos) { throw new IllegalArgumentException("Cannot get property part of " + this); }
	@Nullable
	public BlockPos getBedSpawnPosition(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityPlayer player) { return null; }

	@Override
	public String toString() { return "Block{" + getRegistryName() + "}"; }
}
