// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block.state;

import java.util.Collection;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** One immutable combination of a block's property values; everything else is asked of the block. */
public interface IBlockState {
	/**
	 * Only a subset is declared; Minecraft's IBlockState, through its parent interfaces and
	 * Forge's additions, has many more methods than these.
	 */
	Collection<IProperty<?>> func_177227_a();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	Block func_177230_c();

	Material func_185904_a();

	int func_185906_d();

	int func_185891_c();

	boolean func_185914_p();

	boolean func_185917_h();

	boolean func_185915_l();

	boolean func_185897_m();

	int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);

	int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);

	float func_185887_b(World world, BlockPos pos);

	AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

	@Nullable
	AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

	RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end);

	void func_189546_a(World world, BlockPos pos, Block fromBlock, BlockPos fromPos);

	int getLightValue(IBlockAccess world, BlockPos pos);

	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
}
