// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.world;

import java.util.Arrays;

public class ColorizerGrass {
	/** The 256x256 grass colour map (settable); by default one fixed green. */
	private static int[] field_77481_a = new int[65536];

	static { Arrays.fill(field_77481_a, 0x91BD59); }

	public static int func_77480_a(double temperature, double humidity) {
		humidity = humidity * temperature;
		int i = (int) ((1.0D - temperature) * 255.0D);
		int j = (int) ((1.0D - humidity) * 255.0D);
		int k = j << 8 | i;
		return k > field_77481_a.length ? 0xFF00FF : field_77481_a[k];
	}
}
