package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class PrismWedge implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        // Always returns to the first slope, so cycling loops round. previousSlope is ignored.
        return Slope.WEDGE_SIDE_SE;
	}
}
