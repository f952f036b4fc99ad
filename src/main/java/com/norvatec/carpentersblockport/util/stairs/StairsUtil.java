package com.norvatec.carpentersblockport.util.stairs;

import com.norvatec.carpentersblockport.data.Stairs;

import net.minecraft.util.EnumFacing;

/**
 * The up to three boxes a stairs shape is built from, and the clipping of side covers on faces
 * that lie inside the block.
 */
public class StairsUtil {

	private static final float[] LOW = { 0.0F, 0.5F };
	private static final float[] HIGH = { 0.5F, 1.0F };
	private static final float[] FULL = { 0.0F, 1.0F };

	/**
	 * Returns {minX, minY, minZ, maxX, maxY, maxZ} of box 0..2, or null when the shape has no such
	 * box. A positive stair has its slab in the lower half, a negative one in the upper half.
	 */
	public float[] genBounds(int box, Stairs stairs) {
		float[] slab = stairs.isPositive ? LOW : HIGH;
		float[] step = stairs.isPositive ? HIGH : LOW;
		EnumFacing facingX = null;
		EnumFacing facingZ = null;
		for (EnumFacing facing : stairs.facings) {
			if (facing == EnumFacing.WEST || facing == EnumFacing.EAST)
				facingX = facing;
			else
				facingZ = facing;
		}

		switch (stairs.stairsType) {
			case SIDE:
				// Three of four full-height quarter columns; the missing one lies toward the facings.
				if (box == 0) return bounds(FULL, FULL, half(facingZ, false));
				if (box == 1) return bounds(half(facingX, false), FULL, half(facingZ, true));
				return null;
			case NORMAL:
				if (box == 0) return bounds(FULL, slab, FULL);
				if (box == 1) return bounds(half(facingX, false), step, half(facingZ, false));
				return null;
			case NORMAL_INT:
				if (box == 0) return bounds(FULL, slab, FULL);
				if (box == 1) return bounds(FULL, step, half(facingZ, false));
				if (box == 2) return bounds(half(facingX, false), step, half(facingZ, true));
				return null;
			case NORMAL_EXT:
				// Split so every exposed face is a rectangle: a half slab, a quarter slab and a
				// full-height quarter column under the step.
				if (box == 0) return bounds(FULL, slab, half(facingZ, true));
				if (box == 1) return bounds(half(facingX, true), slab, half(facingZ, false));
				if (box == 2) return bounds(half(facingX, false), FULL, half(facingZ, false));
				return null;
			default:
				return null;
		}
	}

	/**
	 * bounds is the side cover slab of one box face. A face on the block boundary keeps it whole.
	 * A face inside the block loses the 0.5 x 0.5 cells that another box of the same stair covers;
	 * the rest is written into the two tangent axes of bounds, and false means nothing is left.
	 */
	public boolean clipSideCoverBounds(double[] bounds, int stairsID, int box, int side) {
		Stairs stairs = Stairs.stairsList[stairsID];
		float[] boxBounds = genBounds(box, stairs);
		// Index of the face's normal axis in {x, y, z}: sides 0/1 are y, 2/3 are z, 4/5 are x.
		int axis = side < 2 ? 1 : side < 4 ? 2 : 0;
		boolean isMax = (side & 1) == 1;
		float face = isMax ? boxBounds[axis + 3] : boxBounds[axis];
		if (face == 0.0F || face == 1.0F) return true;

		int t1 = (axis + 1) % 3;
		int t2 = (axis + 2) % 3;
		boolean[][] cells = new boolean[2][2];
		mark(cells, boxBounds, t1, t2, true);
		for (int other = 0; other < 3; other++) {
			float[] otherBounds = other == box ? null : genBounds(other, stairs);
			if (otherBounds != null && (isMax ? otherBounds[axis] : otherBounds[axis + 3]) == face)
				mark(cells, otherBounds, t1, t2, false);
		}

		double min1 = 1, max1 = 0, min2 = 1, max2 = 0;
		for (int c1 = 0; c1 < 2; c1++) {
			for (int c2 = 0; c2 < 2; c2++) {
				if (cells[c1][c2]) {
					min1 = Math.min(min1, c1 * 0.5);
					max1 = Math.max(max1, c1 * 0.5 + 0.5);
					min2 = Math.min(min2, c2 * 0.5);
					max2 = Math.max(max2, c2 * 0.5 + 0.5);
				}
			}
		}
		if (min1 > max1) return false;

		bounds[t1] = min1;
		bounds[t1 + 3] = max1;
		bounds[t2] = min2;
		bounds[t2 + 3] = max2;
		return true;
	}

	private static void mark(boolean[][] cells, float[] box, int t1, int t2, boolean value) {
		for (int c1 = 0; c1 < 2; c1++)
			for (int c2 = 0; c2 < 2; c2++)
				if (box[t1] <= c1 * 0.5F && box[t1 + 3] >= c1 * 0.5F + 0.5F && box[t2] <= c2 * 0.5F && box[t2 + 3] >= c2 * 0.5F + 0.5F)
					cells[c1][c2] = value;
	}

	/**
	 * The half of the facing's axis toward (or away from) that facing; the full range when the
	 * shape has no facing on that axis.
	 */
	private static float[] half(EnumFacing facing, boolean toward) {
		if (facing == null) return FULL;
		boolean minSide = facing == EnumFacing.NORTH || facing == EnumFacing.WEST;
		return minSide == toward ? LOW : HIGH;
	}

	private static float[] bounds(float[] x, float[] y, float[] z) {
		return new float[] { x[0], y[0], z[0], x[1], y[1], z[1] };
	}
}
