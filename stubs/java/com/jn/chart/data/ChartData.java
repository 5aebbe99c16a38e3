// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * What a chart shows: the x values (labels) and the data sets whose entries index into them.
 */
public class ChartData<D extends IDataSet<? extends Entry>> {

    private final List<String> xVals;
    private final List<D> dataSets;

    protected ChartData(List<String> xVals, List<D> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getXValCount() {
        return xVals == null ? 0 : xVals.size();
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (D set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (D set : dataSets) {
            for (Entry entry : set.getEntries()) {
                min = Math.min(min, entry.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (D set : dataSets) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        return dataSets.get(highlight.getDataSetIndex()).getEntryForXIndex(highlight.getXIndex());
    }
}
