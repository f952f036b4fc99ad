package com.norvatec.carpentersblockport.data;

import java.util.List;

import net.minecraft.util.EnumFacing;

/**
 * The 28 stairs shapes. Each mirrors the slope with the same ID (0-27): same polarity and facings,
 * and the two-step version of its shape.
 */
public class Stairs {

	/**
	 * In the order of the matching slope types WEDGE_SIDE, WEDGE, WEDGE_INT and WEDGE_EXT.
	 */
	public enum Type { SIDE, NORMAL, NORMAL_INT, NORMAL_EXT }

	public static final Stairs[] stairsList = new Stairs[28];

	static {
		for (int id = 0; id < stairsList.length; id++) {
			Slope slope = Slope.getSlopeById(id);
			stairsList[id] = new Stairs(id, Type.values()[slope.type.ordinal()], slope.isPositive, slope.facings);
		}
	}

	public final int stairsID;
	public final Type stairsType;
	public final boolean isPositive;
	public final List<EnumFacing> facings;

	private Stairs(int stairsID, Type stairsType, boolean isPositive, List<EnumFacing> facings) {
		this.stairsID = stairsID;
		this.stairsType = stairsType;
		this.isPositive = isPositive;
		this.facings = facings;
	}
}
