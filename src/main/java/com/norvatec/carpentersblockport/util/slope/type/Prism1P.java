package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism1P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
		// Always the next family's first slope. previousSlope is never read, so null is accepted.
        return Slope.PRISM_2P_POS_NS;
	}
}
