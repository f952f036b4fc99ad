// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockRendererDispatcher {
	private final BlockModelShapes shapes;

	public BlockRendererDispatcher(BlockModelShapes shapes) {
		this.shapes = shapes;
	}

	/** getBlockModelShapes */
	public BlockModelShapes func_175023_a() { return shapes; }

	/** getModelForState */
	public IBakedModel func_184389_a(IBlockState state) { return shapes.func_178125_b(state); }
}
