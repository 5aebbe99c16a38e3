// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import java.util.List;

/**
 * A series drawn as the slices of a pie, one per entry.
 */
public class PieDataSet extends DataSet<Entry> {

    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * The gap between slices, in degrees.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * How far a selected slice moves out, in dp.
     */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
