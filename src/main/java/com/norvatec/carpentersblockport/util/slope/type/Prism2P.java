package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism2P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        // previousSlope must be non-null. The two straight prisms go to the first corner prism,
        // and every other slope goes to the first three-point prism.
        if(previousSlope.equals(Slope.PRISM_2P_POS_NS) || previousSlope.equals(Slope.PRISM_2P_POS_WE))
        {
            return Slope.PRISM_2P_POS_SE;
        }
        else
        {
            return Slope.PRISM_3P_POS_SWE;
        }
	}
}
