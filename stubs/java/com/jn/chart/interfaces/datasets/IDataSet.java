// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.Entry;

import java.util.List;

/**
 * A series of entries with the look of its values.
 */
public interface IDataSet<T extends Entry> {

    List<T> getEntries();

    /**
     * The entry at the given x index, or null.
     */
    T getEntryForXIndex(int xIndex);

    /**
     * The colour of the entry at the given position; colours repeat when there are fewer.
     */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();
}
