// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	/** render */
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}

	/** bindTexture: records the texture in Minecraft.lastBoundTexture. */
	protected void func_147499_a(ResourceLocation location) {
		Minecraft.lastBoundTexture = location;
	}
}
