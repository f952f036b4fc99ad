// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Dyes: damage 0 black, 4 lapis, 15 bone meal. */
public class ItemDye extends Item {
	/** spawnBonemealParticles: amount (0 means 15) happy-villager particles over a non-air block. */
	public static void func_180617_a(World world, BlockPos pos, int amount) {
		IBlockState state = world.func_180495_p(pos);
		if (state.func_185904_a() == Material.field_151579_a) return;
		for (int i = 0; i < (amount == 0 ? 15 : amount); ++i)
			world.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, pos.func_177958_n() + world.field_73012_v.nextFloat(), pos.func_177956_o() + world.field_73012_v.nextFloat() * state.func_185900_c(world, pos).field_72337_e,
					pos.func_177952_p() + world.field_73012_v.nextFloat(), 0.0D, 0.0D, 0.0D);
	}
}
