/*
 * Builds a fixed table of 65 slope shapes when the class is initialised and looks them up by the
 * integer ID kept as the tile entity's data. Each constant's constructor decodes a six-character
 * face string into a per-side Face array and registers itself in slopesList under its ID, so
 * getSlope and getSlopeById work once the class is loaded. Callers then ask a slope for the face
 * kind on a given side, or for a coarser type that merges the point prisms.
 */
package com.norvatec.carpentersblockport.data;

import static net.minecraft.util.EnumFacing.EAST;
import static net.minecraft.util.EnumFacing.NORTH;
import static net.minecraft.util.EnumFacing.SOUTH;
import static net.minecraft.util.EnumFacing.WEST;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.norvatec.carpentersblockport.tileentity.TEBase;

import net.minecraft.util.EnumFacing;

/**
 * One slope shape per ID 0-64; the tile entity's data holds the ID. {@code facings} are the
 * horizontal components of the sloped surface's outward normal (for prisms: the points); a
 * negative slope hangs from the top.
 */
public class Slope {

	/**
	 * Stairs builds its own type from this ordinal for IDs 0-27, which are all WEDGE_SIDE, WEDGE,
	 * WEDGE_INT or WEDGE_EXT, so those four must stay first and in this order.
	 */
	public enum Type { WEDGE_SIDE, WEDGE, WEDGE_INT, WEDGE_EXT, OBLIQUE_INT, OBLIQUE_EXT, PRISM, PRISM_1P, PRISM_2P, PRISM_3P, PRISM_4P, PRISM_WEDGE }

	/**
	 * NONE: no face; FULL: the whole side; WEDGE: a right triangle over half the side; TRIANGLE: a
	 * prism gable (two half-width triangles, y 0 to 0.5).
	 */
	public enum Face { NONE, FULL, WEDGE, TRIANGLE }

	/**
	 * Declared before the constants so the array already exists when each constructor stores
	 * itself here, since static fields initialise in source order. Length 65 matches IDs 0-64,
	 * each used by exactly one constant.
	 */
	private static final Slope[] slopesList = new Slope[65];

	/**
	 * Face strings read down, up, north, south, west, east. Here that gives a wedge on the bottom
	 * and top, full north and west walls, and no face on the south or east sides its facings name.
	 */
	public static final Slope WEDGE_SIDE_SE = new Slope(0, Type.WEDGE_SIDE, true, "WWF-F-", SOUTH, EAST);
	public static final Slope WEDGE_SIDE_NW = new Slope(1, Type.WEDGE_SIDE, true, "WW-F-F", NORTH, WEST);
	public static final Slope WEDGE_SIDE_NE = new Slope(2, Type.WEDGE_SIDE, true, "WW-FF-", NORTH, EAST);
	public static final Slope WEDGE_SIDE_SW = new Slope(3, Type.WEDGE_SIDE, true, "WWF--F", SOUTH, WEST);
	public static final Slope WEDGE_POS_N = new Slope(4, Type.WEDGE, true, "F--FWW", NORTH);
	public static final Slope WEDGE_POS_S = new Slope(5, Type.WEDGE, true, "F-F-WW", SOUTH);
	public static final Slope WEDGE_POS_W = new Slope(6, Type.WEDGE, true, "F-WW-F", WEST);
	public static final Slope WEDGE_POS_E = new Slope(7, Type.WEDGE, true, "F-WWF-", EAST);
	/**
	 * A negative wedge swaps the first two codes of its positive twin, giving a full top and no
	 * bottom, with the same four side codes.
	 */
	public static final Slope WEDGE_NEG_N = new Slope(8, Type.WEDGE, false, "-F-FWW", NORTH);
	public static final Slope WEDGE_NEG_S = new Slope(9, Type.WEDGE, false, "-FF-WW", SOUTH);
	public static final Slope WEDGE_NEG_W = new Slope(10, Type.WEDGE, false, "-FWW-F", WEST);
	public static final Slope WEDGE_NEG_E = new Slope(11, Type.WEDGE, false, "-FWWF-", EAST);
	public static final Slope WEDGE_INT_NEG_SE = new Slope(12, Type.WEDGE_INT, false, "-FFWFW", SOUTH, EAST);
	public static final Slope WEDGE_INT_NEG_NW = new Slope(13, Type.WEDGE_INT, false, "-FWFWF", NORTH, WEST);
	public static final Slope WEDGE_INT_NEG_NE = new Slope(14, Type.WEDGE_INT, false, "-FWFFW", NORTH, EAST);
	public static final Slope WEDGE_INT_NEG_SW = new Slope(15, Type.WEDGE_INT, false, "-FFWWF", SOUTH, WEST);
	public static final Slope WEDGE_INT_POS_SE = new Slope(16, Type.WEDGE_INT, true, "F-FWFW", SOUTH, EAST);
	public static final Slope WEDGE_INT_POS_NW = new Slope(17, Type.WEDGE_INT, true, "F-WFWF", NORTH, WEST);
	public static final Slope WEDGE_INT_POS_NE = new Slope(18, Type.WEDGE_INT, true, "F-WFFW", NORTH, EAST);
	public static final Slope WEDGE_INT_POS_SW = new Slope(19, Type.WEDGE_INT, true, "F-FWWF", SOUTH, WEST);
	public static final Slope WEDGE_EXT_NEG_SE = new Slope(20, Type.WEDGE_EXT, false, "-FW-W-", SOUTH, EAST);
	public static final Slope WEDGE_EXT_NEG_NW = new Slope(21, Type.WEDGE_EXT, false, "-F-W-W", NORTH, WEST);
	public static final Slope WEDGE_EXT_NEG_NE = new Slope(22, Type.WEDGE_EXT, false, "-F-WW-", NORTH, EAST);
	public static final Slope WEDGE_EXT_NEG_SW = new Slope(23, Type.WEDGE_EXT, false, "-FW--W", SOUTH, WEST);
	public static final Slope WEDGE_EXT_POS_SE = new Slope(24, Type.WEDGE_EXT, true, "F-W-W-", SOUTH, EAST);
	public static final Slope WEDGE_EXT_POS_NW = new Slope(25, Type.WEDGE_EXT, true, "F--W-W", NORTH, WEST);
	public static final Slope WEDGE_EXT_POS_NE = new Slope(26, Type.WEDGE_EXT, true, "F--WW-", NORTH, EAST);
	public static final Slope WEDGE_EXT_POS_SW = new Slope(27, Type.WEDGE_EXT, true, "F-W--W", SOUTH, WEST);
	public static final Slope OBLIQUE_INT_NEG_SE = new Slope(28, Type.OBLIQUE_INT, false, "WFFWFW", SOUTH, EAST);
	public static final Slope OBLIQUE_INT_NEG_NW = new Slope(29, Type.OBLIQUE_INT, false, "WFWFWF", NORTH, WEST);
	public static final Slope OBLIQUE_INT_NEG_NE = new Slope(30, Type.OBLIQUE_INT, false, "WFWFFW", NORTH, EAST);
	public static final Slope OBLIQUE_INT_NEG_SW = new Slope(31, Type.OBLIQUE_INT, false, "WFFWWF", SOUTH, WEST);
	public static final Slope OBLIQUE_INT_POS_SE = new Slope(32, Type.OBLIQUE_INT, true, "FWFWFW", SOUTH, EAST);
	public static final Slope OBLIQUE_INT_POS_NW = new Slope(33, Type.OBLIQUE_INT, true, "FWWFWF", NORTH, WEST);
	public static final Slope OBLIQUE_INT_POS_NE = new Slope(34, Type.OBLIQUE_INT, true, "FWWFFW", NORTH, EAST);
	public static final Slope OBLIQUE_INT_POS_SW = new Slope(35, Type.OBLIQUE_INT, true, "FWFWWF", SOUTH, WEST);
	public static final Slope OBLIQUE_EXT_NEG_SE = new Slope(36, Type.OBLIQUE_EXT, false, "-WW-W-", SOUTH, EAST);
	public static final Slope OBLIQUE_EXT_NEG_NW = new Slope(37, Type.OBLIQUE_EXT, false, "-W-W-W", NORTH, WEST);
	public static final Slope OBLIQUE_EXT_NEG_NE = new Slope(38, Type.OBLIQUE_EXT, false, "-W-WW-", NORTH, EAST);
	public static final Slope OBLIQUE_EXT_NEG_SW = new Slope(39, Type.OBLIQUE_EXT, false, "-WW--W", SOUTH, WEST);
	public static final Slope OBLIQUE_EXT_POS_SE = new Slope(40, Type.OBLIQUE_EXT, true, "W-W-W-", SOUTH, EAST);
	public static final Slope OBLIQUE_EXT_POS_NW = new Slope(41, Type.OBLIQUE_EXT, true, "W--W-W", NORTH, WEST);
	public static final Slope OBLIQUE_EXT_POS_NE = new Slope(42, Type.OBLIQUE_EXT, true, "W--WW-", NORTH, EAST);
	public static final Slope OBLIQUE_EXT_POS_SW = new Slope(43, Type.OBLIQUE_EXT, true, "W-W--W", SOUTH, WEST);
	/**
	 * The positive prism has only a full bottom; the point prisms below add a triangle gable on
	 * each side named in their facings.
	 */
	public static final Slope PRISM_POS = new Slope(44, Type.PRISM, true, "F-----");
	public static final Slope PRISM_NEG = new Slope(45, Type.PRISM, false, "-F----");
	public static final Slope PRISM_1P_POS_N = new Slope(46, Type.PRISM_1P, true, "F-T---", NORTH);
	public static final Slope PRISM_1P_POS_S = new Slope(47, Type.PRISM_1P, true, "F--T--", SOUTH);
	public static final Slope PRISM_1P_POS_W = new Slope(48, Type.PRISM_1P, true, "F---T-", WEST);
	public static final Slope PRISM_1P_POS_E = new Slope(49, Type.PRISM_1P, true, "F----T", EAST);
	public static final Slope PRISM_2P_POS_NS = new Slope(50, Type.PRISM_2P, true, "F-TT--", NORTH, SOUTH);
	public static final Slope PRISM_2P_POS_WE = new Slope(51, Type.PRISM_2P, true, "F---TT", WEST, EAST);
	public static final Slope PRISM_2P_POS_SE = new Slope(52, Type.PRISM_2P, true, "F--T-T", SOUTH, EAST);
	public static final Slope PRISM_2P_POS_NW = new Slope(53, Type.PRISM_2P, true, "F-T-T-", NORTH, WEST);
	public static final Slope PRISM_2P_POS_NE = new Slope(54, Type.PRISM_2P, true, "F-T--T", NORTH, EAST);
	public static final Slope PRISM_2P_POS_SW = new Slope(55, Type.PRISM_2P, true, "F--TT-", SOUTH, WEST);
	public static final Slope PRISM_3P_POS_SWE = new Slope(56, Type.PRISM_3P, true, "F--TTT", SOUTH, WEST, EAST);
	public static final Slope PRISM_3P_POS_NWE = new Slope(57, Type.PRISM_3P, true, "F-T-TT", NORTH, WEST, EAST);
	public static final Slope PRISM_3P_POS_NSE = new Slope(58, Type.PRISM_3P, true, "F-TT-T", NORTH, SOUTH, EAST);
	public static final Slope PRISM_3P_POS_NSW = new Slope(59, Type.PRISM_3P, true, "F-TTT-", NORTH, SOUTH, WEST);
	public static final Slope PRISM_4P_POS = new Slope(60, Type.PRISM_4P, true, "F-TTTT", NORTH, SOUTH, WEST, EAST);
	/**
	 * Matches the positive north wedge except that its north side is a triangle gable instead of
	 * no face.
	 */
	public static final Slope PRISM_WEDGE_POS_N = new Slope(61, Type.PRISM_WEDGE, true, "F-TFWW", NORTH);
	public static final Slope PRISM_WEDGE_POS_S = new Slope(62, Type.PRISM_WEDGE, true, "F-FTWW", SOUTH);
	public static final Slope PRISM_WEDGE_POS_W = new Slope(63, Type.PRISM_WEDGE, true, "F-WWTF", WEST);
	public static final Slope PRISM_WEDGE_POS_E = new Slope(64, Type.PRISM_WEDGE, true, "F-WWFT", EAST);

	public final int slopeID;
	public final Type type;
	public final boolean isPositive;
	public final List<EnumFacing> facings;
	/**
	 * Indexed by the EnumFacing index 0-5 and filled once in the constructor.
	 */
	private final Face[] faces = new Face[6];

	/**
	 * faceCodes gives the faces in side order (down, up, north, south, west, east): F full, W
	 * wedge, T triangle, - none.
	 */
	private Slope(int slopeID, Type type, boolean isPositive, String faceCodes, EnumFacing... facings) {
		this.slopeID = slopeID;
		this.type = type;
		this.isPositive = isPositive;
		// Wraps the varargs array, which is fresh for each call, so callers cannot change it
		// through this list; Stairs hands on the same list.
		this.facings = Collections.unmodifiableList(Arrays.asList(facings));
		for (int side = 0; side < 6; side++)
			faces[side] = Face.values()["-FWT".indexOf(faceCodes.charAt(side))];
		// The table fills as a side effect of building the constants, and a repeated ID would
		// replace the earlier entry.
		slopesList[slopeID] = this;
	}

	/**
	 * The slope stored in the tile entity, or null for a null tile entity or an ID outside 0-64.
	 */
	public static Slope getSlope(TEBase te) {
		// The data value is the ID itself: data 44 yields PRISM_POS, and data 65 or -1 yields
		// null.
		return te == null ? null : getSlopeById(te.getData());
	}

	public static Slope getSlopeById(int id) {
		return id >= 0 && id < slopesList.length ? slopesList[id] : null;
	}

	/**
	 * The point prisms (1 to 4 points) count as PRISM.
	 */
	public Type getPrimaryType() {
		// PRISM_1P through PRISM_4P collapse to PRISM, while PRISM_WEDGE and the wedge and oblique
		// types keep their own type.
		switch (type) {
			case PRISM_1P:
			case PRISM_2P:
			case PRISM_3P:
			case PRISM_4P:
				return Type.PRISM;
			default:
				return type;
		}
	}

	public boolean hasSide(EnumFacing side) {
		// Any face but NONE counts, triangles included. WEDGE_POS_N has '-' for north, so
		// hasSide(NORTH) is false while hasSide(SOUTH) is true.
		return getFace(side) != Face.NONE;
	}

	public Face getFace(EnumFacing side) {
		// The EnumFacing index runs down, up, north, south, west, east, the same order as the face
		// string, so no remapping is needed.
		return faces[side.func_176745_a()];
	}
}
