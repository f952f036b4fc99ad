// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess {
	@Nullable
	TileEntity func_175625_s(BlockPos pos);

	int func_175626_b(BlockPos pos, int lightValue);

	IBlockState func_180495_p(BlockPos pos);
}
