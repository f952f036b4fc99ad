package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism4P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        // Always id 61, whatever previousSlope is, including null.
        int slopeID = 61;
        return Slope.getSlopeById(slopeID);
	}
}
