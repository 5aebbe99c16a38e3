// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.formatter;

import com.jn.chart.utils.ViewPortHandler;

/**
 * Turns the x value at an index into the label the x axis draws there.
 */
public interface XAxisValueFormatter {

    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
