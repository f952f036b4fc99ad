/*
 * Returns the slope that follows a given slope; each implementation chooses it.
 */
package com.norvatec.carpentersblockport.util.slope;

import com.norvatec.carpentersblockport.data.Slope;

public interface SlopeType {
	Slope getNextSlopeType(Slope previousSlope);
}
