// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) { this.field_150939_a = block; }

	public Block func_179223_d() { return field_150939_a; }

	@Override
	public String func_77658_a() { return field_150939_a.func_149739_a(); }

	/**
	 * Places the block as the host does: a clicked block that is not replaceable moves the spot to the neighbour on the
	 * clicked face; mayPlace (no entity in the way, replaceable, func_176198_a); the 9-argument getStateForPlacement;
	 * the state set with flags 11 (the world makes the tile entity); func_180633_a; the place sound; one item used.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !world.func_190527_a(field_150939_a, pos, false, facing, null)) return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player, hand);
		if (world.func_180501_a(pos, state, 11)) {
			state = world.func_180495_p(pos);
			if (state.func_177230_c() == field_150939_a) field_150939_a.func_180633_a(world, pos, state, player, stack);
			SoundType sound = state.func_177230_c().func_185467_w();
			world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}
}
