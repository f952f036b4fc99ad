// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.EnumFacing;

public class BlockPos {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
	private final int x, y, z;

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public BlockPos(BlockPos p) { this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }

	public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz); }
	public BlockPos func_177984_a() { return func_177972_a(EnumFacing.UP); }
	public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }
	public BlockPos func_177977_b() { return func_177972_a(EnumFacing.DOWN); }
	public BlockPos func_177978_c() { return func_177972_a(EnumFacing.NORTH); }
	public BlockPos func_177968_d() { return func_177972_a(EnumFacing.SOUTH); }
	public BlockPos func_177976_e() { return func_177972_a(EnumFacing.WEST); }
	public BlockPos func_177974_f() { return func_177972_a(EnumFacing.EAST); }
	public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }
	public BlockPos func_177967_a(EnumFacing f, int n) { return func_177982_a(f.func_82601_c() * n, f.func_96559_d() * n, f.func_82599_e() * n); }
	public BlockPos func_185334_h() { return this; }

	/** getAllInBox. */
	public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b) {
		// The host builds each position lazily and steps x fastest, then y, then z, while this
		// list is filled at once with z before y. For (0,0,0) to (0,1,1) the host gives
		// (0,0,0),(0,1,0),(0,0,1),(0,1,1), but this gives (0,0,0),(0,0,1),(0,1,0),(0,1,1).
		List<BlockPos> list = new ArrayList<BlockPos>();
		for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); ++y)
			for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); ++z)
				for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); ++x) list.add(new BlockPos(x, y, z));
		return list;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BlockPos)) return false;
		BlockPos p = (BlockPos) o;
		return func_177958_n() == p.func_177958_n() && func_177956_o() == p.func_177956_o() && func_177952_p() == p.func_177952_p();
	}

	@Override
	public int hashCode() { return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n(); }

	/**
	 * The host prints BlockPos{x=1, y=2, z=3}, but this stub prints [1, 2, 3].
	 */
	@Override
	public String toString() { return "[" + func_177958_n() + ", " + func_177956_o() + ", " + func_177952_p() + "]"; }

	public static class MutableBlockPos extends BlockPos {
		private int x, y, z;

		public MutableBlockPos(BlockPos p) {
			super(0, 0, 0);
			this.x = p.func_177958_n(); this.y = p.func_177956_o(); this.z = p.func_177952_p();
		}

		@Override public int func_177958_n() { return x; }
		@Override public int func_177956_o() { return y; }
		@Override public int func_177952_p() { return z; }
		public MutableBlockPos func_185336_p(int y) { this.y = y; return this; }
		@Override public BlockPos func_185334_h() { return new BlockPos(this); }
	}
}
