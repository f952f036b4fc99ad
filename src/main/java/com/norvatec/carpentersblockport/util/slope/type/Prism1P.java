package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism1P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
		// Always id 50. previousSlope is never read, so null is accepted.
		int slopeID = 50;
        return Slope.getSlopeById(slopeID);
	}
}
