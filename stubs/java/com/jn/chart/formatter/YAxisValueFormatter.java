// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.formatter;

import com.jn.chart.components.YAxis;

/**
 * Turns a value on a y axis into the label the axis draws for it.
 */
public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
