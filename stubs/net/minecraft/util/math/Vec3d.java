// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.math;

/**
 * Unlike the host's Vec3d, this keeps Object's equals and hashCode, so two vectors with the same
 * coordinates are not equal.
 */
public class Vec3d {
	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z) { this.field_72450_a = x; this.field_72448_b = y; this.field_72449_c = z; }

	public Vec3d func_178786_a(double x, double y, double z) { return func_72441_c(-x, -y, -z); }
	public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
	public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }

	public double func_72436_e(Vec3d v) {
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/** The point of the segment to v where coordinate axis (0 x, 1 y, 2 z) equals value, or null. */
	Vec3d intermediate(Vec3d v, int axis, double value) {
		double from = axis == 0 ? field_72450_a : axis == 1 ? field_72448_b : field_72449_c;
		double den = (axis == 0 ? v.field_72450_a : axis == 1 ? v.field_72448_b : v.field_72449_c) - from;
		if (den * den < 1.0E-7D) return null;
		double t = (value - from) / den;
		return t >= 0.0D && t <= 1.0D ? new Vec3d(field_72450_a + (v.field_72450_a - field_72450_a) * t, field_72448_b + (v.field_72448_b - field_72448_b) * t, field_72449_c + (v.field_72449_c - field_72449_c) * t) : null;
	}

	@Override
	public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
