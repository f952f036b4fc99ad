// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;

/** Grass, tall grass and leaves are tinted as in the host (fixed colours, no biomes); other blocks give -1 unless registered. */
public class BlockColors {
	private final Map<Block, IBlockColor> handlers = new IdentityHashMap<Block, IBlockColor>();

	public BlockColors() {
		func_186722_a((s, w, p, t) -> ColorizerGrass.func_77480_a(0.5D, 1.0D), Blocks.field_150349_c, Blocks.field_150329_H);
		func_186722_a((s, w, p, t) -> {
			int variant = s.func_177230_c().func_176201_c(s) & 3;
			return variant == 1 ? 0x619961 : variant == 2 ? 0x80A755 : 0x48B518;
		}, Blocks.field_150362_t);
		func_186722_a((s, w, p, t) -> 0x48B518, Blocks.field_150361_u);
	}

	/** registerBlockColorHandler */
	public void func_186722_a(IBlockColor color, Block... blocks) {
		for (Block b : blocks) handlers.put(b, color);
	}

	/** colorMultiplier */
	public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
		IBlockColor c = handlers.get(state.func_177230_c());
		return c == null ? -1 : c.func_186720_a(state, world, pos, tintIndex);
	}
}
