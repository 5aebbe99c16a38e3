// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.utils;

import android.graphics.RectF;

/**
 * Where a chart draws its data: the area inside its axis labels, in view pixels.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    /**
     * Nothing here ever sets this rect, so it stays empty; in MPAndroidChart the chart sizes it.
     */
    public RectF getContentRect() {
        return contentRect;
    }
}
