// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

/**
 * One value of a data set, at an index into the chart's x values.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
