// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.init;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.registries.GameData;

/** The vanilla blocks the mod meets, registered under their 1.12 names with their host hardness, material and shape. */
public class Blocks {
	private static final int FULL = 0, CLEAR = 1, PART = 2, NO_COLLISION = 3;
	private static int pendingVariants, pendingShape;
	private static AxisAlignedBB pendingBox;
	private static final AxisAlignedBB PLANT = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);

	public static final Block field_150350_a = reg("air", "air", make(Material.field_151579_a, 0, NO_COLLISION, null), 0.0F, SoundType.field_185851_d);
	/**
	 * Stone has no variant property here, so every metadata reads back as the default state and 0;
	 * the host's stone stores its rock variant in metadata.
	 */
	public static final Block field_150348_b = reg("stone", "stone", make(Material.field_151576_e, 0, FULL, null), 1.5F, SoundType.field_185851_d);
	public static final Block field_150349_c = reg("grass", "grass", make(Material.field_151577_b, 0, FULL, null), 0.6F, SoundType.field_185850_c);
	public static final Block field_150346_d = reg("dirt", "dirt", make(Material.field_151578_c, 3, FULL, null), 0.5F, SoundType.field_185849_b);
	public static final Block field_150344_f = reg("planks", "wood", make(Material.field_151575_d, 6, FULL, null), 2.0F, SoundType.field_185848_a);
	public static final Block field_150345_g = reg("sapling", "sapling", make(Material.field_151585_k, 0, NO_COLLISION, PLANT), 0.0F, SoundType.field_185850_c);
	public static final Block field_150354_m = reg("sand", "sand", make(Material.field_151595_p, 2, FULL, null), 0.5F, SoundType.field_185855_h);
	/**
	 * Leaves keep all 16 metadata values in one variant property here, where the host splits the
	 * low two bits (the leaf type) from its decay flags.
	 */
	public static final Block field_150362_t = reg("leaves", "leaves", make(Material.field_151584_j, 16, CLEAR, null), 0.2F, SoundType.field_185850_c).func_149713_g(1);
	public static final Block field_150361_u = reg("leaves2", "leaves", make(Material.field_151584_j, 16, CLEAR, null), 0.2F, SoundType.field_185850_c).func_149713_g(1);
	public static final Block field_150359_w = reg("glass", "glass", make(Material.field_151592_s, 0, CLEAR, null), 0.3F, SoundType.field_185853_f);
	public static final Block field_150368_y = reg("lapis_block", "blockLapis", make(Material.field_151573_f, 0, FULL, null), 3.0F, SoundType.field_185851_d);
	public static final Block field_150325_L = reg("wool", "cloth", make(Material.field_151580_n, 16, FULL, null), 0.8F, SoundType.field_185854_g);
	public static final Block field_150329_H = reg("tallgrass", "tallgrass", make(Material.field_151582_l, 3, NO_COLLISION, new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 0.8D, 0.9D)), 0.0F, SoundType.field_185850_c);
	public static final Block field_150327_N = reg("yellow_flower", "flower1", make(Material.field_151585_k, 0, NO_COLLISION, PLANT), 0.0F, SoundType.field_185850_c);
	/**
	 * The red flower has no variant property here, unlike the host's, whose metadata picks the
	 * flower type.
	 */
	public static final Block field_150328_O = reg("red_flower", "flower2", make(Material.field_151585_k, 0, NO_COLLISION, PLANT), 0.0F, SoundType.field_185850_c);
	public static final Block field_150338_P = reg("brown_mushroom", "mushroom", make(Material.field_151585_k, 0, NO_COLLISION, PLANT), 0.0F, SoundType.field_185850_c).func_149715_a(0.125F);
	public static final Block field_150337_Q = reg("red_mushroom", "mushroom", make(Material.field_151585_k, 0, NO_COLLISION, PLANT), 0.0F, SoundType.field_185850_c);
	public static final Block field_150340_R = reg("gold_block", "blockGold", make(Material.field_151573_f, 0, FULL, null), 3.0F, SoundType.field_185852_e);
	public static final Block field_150339_S = reg("iron_block", "blockIron", make(Material.field_151573_f, 0, FULL, null), 5.0F, SoundType.field_185852_e);
	/**
	 * The torch has no facing property here, so it always has the standing shape; the host's torch
	 * takes its facing from metadata.
	 */
	public static final Block field_150478_aa = reg("torch", "torch", make(Material.field_151594_q, 0, NO_COLLISION, new AxisAlignedBB(0.4D, 0.0D, 0.4D, 0.6D, 0.6D, 0.6D)), 0.0F, SoundType.field_185848_a).func_149715_a(0.9375F);
	public static final Block field_150484_ah = reg("diamond_block", "blockDiamond", make(Material.field_151573_f, 0, FULL, null), 5.0F, SoundType.field_185852_e);
	public static final Block field_150462_ai = reg("crafting_table", "workbench", make(Material.field_151575_d, 0, FULL, null), 2.5F, SoundType.field_185848_a);
	public static final Block field_150431_aC = reg("snow_layer", "snow", make(Material.field_151597_y, 8, NO_COLLISION, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D)), 0.1F, SoundType.field_185856_i);
	public static final Block field_150433_aE = reg("snow", "snow", make(Material.field_151596_z, 0, FULL, null), 0.2F, SoundType.field_185856_i);
	/**
	 * Fence and wall collide with their fixed post box here, 1.0 high and never joined to
	 * neighbours; the host's fence and wall collision boxes reach 1.5 high and follow their
	 * connections.
	 */
	public static final Block field_150422_aJ = reg("fence", "fence", make(Material.field_151575_d, 0, PART, new AxisAlignedBB(0.375D, 0.0D, 0.375D, 0.625D, 1.0D, 0.625D)), 2.0F, SoundType.field_185848_a);
	public static final Block field_150391_bh = reg("mycelium", "mycel", make(Material.field_151577_b, 0, FULL, null), 0.6F, SoundType.field_185850_c);
	public static final Block field_150475_bE = reg("emerald_block", "blockEmerald", make(Material.field_151573_f, 0, FULL, null), 5.0F, SoundType.field_185852_e);
	public static final Block field_150463_bK = reg("cobblestone_wall", "cobbleWall", make(Material.field_151576_e, 2, PART, new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D)), 2.0F, SoundType.field_185851_d);
	public static final Block field_150451_bX = power(reg("redstone_block", "blockRedstone", make(Material.field_151573_f, 0, FULL, null), 5.0F, SoundType.field_185852_e));
	public static final Block field_150405_ch = reg("hardened_clay", "clayHardened", make(Material.field_151576_e, 0, FULL, null), 1.25F, SoundType.field_185851_d);
	public static final Block field_150399_cn = reg("stained_glass", "stainedGlass", make(Material.field_151592_s, 16, CLEAR, null), 0.3F, SoundType.field_185853_f);

	static {
		GameData.bootstrap();
	}

	private static Block make(Material m, int variants, int shape, AxisAlignedBB box) {
		pendingVariants = variants;
		pendingShape = shape;
		pendingBox = box;
		return new Vanilla(m);
	}

	private static Block reg(String name, String unlocalized, Block b, float hardness, SoundType sound) {
		b.func_149711_c(hardness).func_149672_a(sound).func_149663_c(unlocalized).setRegistryName("minecraft", name);
		GameData.BLOCKS.register(b);
		return b;
	}

	private static Block power(Block b) { ((Vanilla) b).power = 15; return b; }

	/** A vanilla block: its metadata is one "variant" property; its shape one of four kinds. */
	static final class Vanilla extends Block {
		private int variants, shape, power;
		private AxisAlignedBB box;
		private PropertyInteger variant;

		Vanilla(Material m) { super(m); }

		@Override
		protected BlockStateContainer func_180661_e() {
			variants = pendingVariants;
			shape = pendingShape;
			box = pendingBox;
			if (variants < 2) return new BlockStateContainer(this);
			variant = PropertyInteger.func_177719_a("variant", 0, variants - 1);
			return new BlockStateContainer(this, variant);
		}

		int variants() { return variants; }

		@Override
		public IBlockState func_176203_a(int meta) { return variant == null || meta < 0 || meta >= variants ? func_176223_P() : func_176223_P().func_177226_a(variant, meta); }
		@Override
		public int func_176201_c(IBlockState state) { return variant == null ? 0 : state.func_177229_b(variant); }
		@Override
		public int func_180651_a(IBlockState state) { return this == field_150362_t || this == field_150361_u ? func_176201_c(state) & 3 : func_176201_c(state); }

		@Override public boolean func_149662_c(IBlockState state) { return shape == FULL; }
		@Override public boolean func_149686_d(IBlockState state) { return shape == FULL || shape == CLEAR; }
		@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return box == null ? field_185505_j : box; }

		@Nullable
		@Override
		public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return shape == NO_COLLISION ? field_185506_k : func_185496_a(state, world, pos); }

		@Override public boolean func_149744_f(IBlockState state) { return power > 0; }
		@Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return power; }
	}
}
