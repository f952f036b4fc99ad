package com.norvatec.carpentersblockport.util.collapsible;

import com.norvatec.carpentersblockport.data.Collapsible;
import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Heights of the collapsible block's sloped surface, measured from its flat cap (the renderer
 * mirrors them for an inverted block).
 */
public class CollapsibleUtil {

    /**
     * Corner heights at (x, z) = (0, 0), (0, 1), (1, 0) and (1, 1), and the height at the centre;
     * set by computeOffsets for the last block passed to it.
     */
    public static double offset_XZNN, offset_XZNP, offset_XZPN, offset_XZPP;
    public static double CENTER_YMAX;

    public static void computeOffsets(TEBase te) {
        offset_XZNN = getQuadHeight(te, 0);
        offset_XZNP = getQuadHeight(te, 1);
        offset_XZPN = getQuadHeight(te, 2);
        offset_XZPP = getQuadHeight(te, 3);
        // The centre is the average of the corners, so a block with equal corners stays flat.
        CENTER_YMAX = (offset_XZNN + offset_XZNP + offset_XZPN + offset_XZPP) / 4.0;
    }

    /**
     * Depth 0 gives the full height 1, depth 15 the lowest height 1/16.
     */
    public static double getQuadHeight(TEBase te, int quad) {
        return (16 - Collapsible.INSTANCE.getQuadDepth(te, quad)) / 16.0;
    }
}
