package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
		// Always id 46, the first of the next family. previousSlope is ignored.
		return Slope.getSlopeById(46);
	}
}
