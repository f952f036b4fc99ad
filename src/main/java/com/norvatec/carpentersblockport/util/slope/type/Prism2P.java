package com.norvatec.carpentersblockport.util.slope.type;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.util.slope.SlopeType;

public class Prism2P implements SlopeType {

	@Override
	public Slope getNextSlopeType(Slope previousSlope) {
        int slopeID = previousSlope.slopeID;
        // previousSlope must be non-null. Both positive variants go to id 52, and every other
        // slope goes to 56.
        if(previousSlope.equals(Slope.PRISM_2P_POS_NS) || previousSlope.equals(Slope.PRISM_2P_POS_WE))
        {
            slopeID = 52;
        }
        else
        {
            slopeID = 56;
        }
        return Slope.getSlopeById(slopeID);
	}
}
