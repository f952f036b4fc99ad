package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism3P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        // Always id 60, whatever previousSlope is, including null.
        int slopeID = 60;
        return Slope.getSlopeById(slopeID);
	}
}
