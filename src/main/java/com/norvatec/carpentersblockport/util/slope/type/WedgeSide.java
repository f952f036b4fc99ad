package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class WedgeSide implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
		// Always the first of the next family. previousSlope is ignored.
		return Slope.WEDGE_POS_N;
	}
}
