// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.Entry;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    int getCircleColor();
}
