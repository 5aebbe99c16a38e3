// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.highlight;

/**
 * A selected value: the x index it sits at and the data set it belongs to.
 */
public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
