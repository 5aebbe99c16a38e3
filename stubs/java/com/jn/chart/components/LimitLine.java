// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

/**
 * A labelled line across a chart at a fixed value.
 */
public class LimitLine {

    private final float limit;
    private final String label;
    private float lineWidth = 2f;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        // Not clamped here; the library clamps it to 0.2–12 dp.
        lineWidth = width;
    }
}
