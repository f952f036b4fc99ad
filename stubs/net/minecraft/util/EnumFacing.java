// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

public enum EnumFacing {
	DOWN(1, -1, Axis.Y, 0, -1, 0), UP(0, -1, Axis.Y, 0, 1, 0), NORTH(3, 2, Axis.Z, 0, 0, -1), SOUTH(2, 0, Axis.Z, 0, 0, 1),
	WEST(5, 1, Axis.X, -1, 0, 0), EAST(4, 3, Axis.X, 1, 0, 0);

	public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};
	private final int opposite, horizontalIndex, dx, dy, dz;
	private final Axis axis;

	EnumFacing(int opposite, int horizontalIndex, Axis axis, int dx, int dy, int dz) {
		this.opposite = opposite; this.horizontalIndex = horizontalIndex; this.axis = axis; this.dx = dx; this.dy = dy; this.dz = dz;
	}

	public int func_176745_a() { return ordinal(); }
	public int func_176736_b() { return horizontalIndex; }
	public EnumFacing func_176734_d() { return values()[opposite]; }
	public Axis func_176740_k() { return axis; }
	public int func_82601_c() { return dx; }
	public int func_96559_d() { return dy; }
	public int func_82599_e() { return dz; }
	public String func_176610_l() { return name().toLowerCase(); }

	/** rotateY: clockwise seen from above; UP and DOWN throw. */
	public EnumFacing func_176746_e() {
		if (axis == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		return field_176754_o[(horizontalIndex + 1) & 3];
	}

	/** getFront: wraps instead of throwing. */
	public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
	public static EnumFacing func_176731_b(int horizontal) { return field_176754_o[Math.abs(horizontal % 4)]; }

	@Override
	public String toString() { return func_176610_l(); }

	/**
	 * Unlike the host's Axis, toString here gives the upper-case constant name, not "x", "y" or
	 * "z".
	 */
	public enum Axis {
		X, Y, Z;
		public boolean func_176720_b() { return this == Y; }
		public boolean func_176722_c() { return this != Y; }
	}
}
