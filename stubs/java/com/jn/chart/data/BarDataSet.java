// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import java.util.List;

/**
 * A series drawn as one bar per entry.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
