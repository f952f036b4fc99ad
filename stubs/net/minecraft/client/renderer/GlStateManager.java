// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

/** GPU state: no-ops, except a matrix stack depth that tests can read. */
public class GlStateManager {
	/** Test hook: pushMatrix adds one, popMatrix takes one. */
	public static int matrixDepth;

	public enum SourceFactor { SRC_ALPHA }

	public enum DestFactor { ONE_MINUS_SRC_ALPHA }

	public static void func_179094_E() { matrixDepth++; }

	public static void func_179121_F() { matrixDepth--; }

	public static void func_179137_b(double x, double y, double z) {}

	public static void func_179147_l() {}

	public static void func_179084_k() {}

	public static void func_187401_a(SourceFactor src, DestFactor dst) {}

	public static void func_179131_c(float r, float g, float b, float a) {}

	public static void func_179126_j() {}

	public static void func_179132_a(boolean flag) {}

	public static void func_179089_o() {}

	public static void func_179141_d() {}

	public static void func_179092_a(int func, float ref) {}

	public static void func_179103_j(int mode) {}

	public static void func_179088_q() {}

	public static void func_179136_a(float factor, float units) {}

	public static void func_179113_r() {}
}
