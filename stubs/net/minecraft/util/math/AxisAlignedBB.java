// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2); this.field_72338_b = Math.min(y1, y2); this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2); this.field_72337_e = Math.max(y1, y2); this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z) { return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z); }
	public AxisAlignedBB func_186670_a(BlockPos p) { return func_72317_d(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }

	public boolean func_72326_a(AxisAlignedBB o) {
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	/** calculateIntercept: the nearest face the segment a-b meets (block pos left at the origin), or null. */
	public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
		double[] min = {field_72340_a, field_72338_b, field_72339_c}, max = {field_72336_d, field_72337_e, field_72334_f};
		EnumFacing[] sides = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};
		Vec3d best = null;
		EnumFacing side = null;
		for (int i = 0; i < 6; ++i) {
			int axis = i / 2;
			Vec3d v = a.intermediate(b, axis, i % 2 == 0 ? min[axis] : max[axis]);
			if (v == null) continue;
			double[] c = {v.field_72450_a, v.field_72448_b, v.field_72449_c};
			boolean in = true;
			for (int k = 0; k < 3; ++k) if (k != axis && (c[k] < min[k] || c[k] > max[k])) in = false;
			if (in && (best == null || a.func_72436_e(v) < a.func_72436_e(best))) { best = v; side = sides[i]; }
		}
		return best == null ? null : new RayTraceResult(best, side, BlockPos.field_177992_a);
	}

	/**
	 * This compares with ==, so 0.0 matches -0.0 and NaN never matches, unlike the host, which
	 * uses Double.compare.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return b.field_72340_a == field_72340_a && b.field_72338_b == field_72338_b && b.field_72339_c == field_72339_c && b.field_72336_d == field_72336_d && b.field_72337_e == field_72337_e && b.field_72334_f == field_72334_f;
	}

	@Override
	public int hashCode() { return java.util.Arrays.hashCode(new double[] {field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f}); }

	@Override
	public String toString() { return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]"; }
}
