// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.texture;

/** A sprite owns one 1/64 x 1/64 cell of the atlas, picked by its registration index. */
public class TextureAtlasSprite {
	private final String name;
	private final float minU, maxU, minV, maxV;

	TextureAtlasSprite(String name, int cell) {
		this.name = name;
		minU = (cell % 64) / 64.0F;
		maxU = minU + 1 / 64.0F;
		minV = (cell / 64) / 64.0F;
		maxV = minV + 1 / 64.0F;
	}

	/** getMinU */
	public float func_94209_e() { return minU; }

	/** getMaxU */
	public float func_94212_f() { return maxU; }

	/** getMinV */
	public float func_94206_g() { return minV; }

	/** getMaxV */
	public float func_94210_h() { return maxV; }

	/** getInterpolatedU: u at texel d of 16 (not clamped). */
	public float func_94214_a(double d) { return minU + (maxU - minU) * (float) d / 16.0F; }

	/** getInterpolatedV */
	public float func_94207_b(double d) { return minV + (maxV - minV) * (float) d / 16.0F; }

	/** getIconName */
	public String func_94215_i() { return name; }

	@Override
	public String toString() { return "TextureAtlasSprite{" + name + "}"; }
}
