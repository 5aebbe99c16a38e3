// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import java.util.Collections;
import java.util.List;

/**
 * The data of a BarChart: one bar series.
 */
public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}
