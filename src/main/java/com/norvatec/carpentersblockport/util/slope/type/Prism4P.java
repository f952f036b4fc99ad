package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism4P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        // Always the next family's first slope, whatever previousSlope is, including null.
        return Slope.PRISM_WEDGE_POS_N;
	}
}
