package com.norvatec.carpentersblockport.data;

import com.norvatec.carpentersblockport.tileentity.TEBase;

/**
 * Tile entity data of the collapsible block: quadrant q (0 XZNN, 1 XZNP, 2 XZPN, 3 XZPP) keeps a
 * depth 0-15 in bits 4q to 4q+3, and bit 16 marks an inverted block hanging from the top. Data 0
 * is a full, positive cube.
 */
public class Collapsible {

    public static final Collapsible INSTANCE = new Collapsible();

    private static final int BIT_INVERTED = 1 << 16;

    public boolean isPositive(TEBase te) {
        return (te.getData() & BIT_INVERTED) == 0;
    }

    public void setPositive(TEBase te, boolean positive) {
        te.setData(positive ? te.getData() & ~BIT_INVERTED : te.getData() | BIT_INVERTED);
    }

    public int getQuadDepth(TEBase te, int quad) {
        return (te.getData() >> (4 * quad)) & 0xF;
    }

    /**
     * The depth is clamped to 0-15.
     */
    public void setQuadDepth(TEBase te, int quad, int depth) {
        depth = Math.max(0, Math.min(15, depth));
        te.setData((te.getData() & ~(0xF << (4 * quad))) | (depth << (4 * quad)));
    }

    /**
     * The quadrant holding the hit point.
     */
    public int getQuad(float hitX, float hitZ) {
        return (hitX >= 0.5F ? 2 : 0) + (hitZ >= 0.5F ? 1 : 0);
    }
}
