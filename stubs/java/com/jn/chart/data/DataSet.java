// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import android.graphics.Color;

import com.jn.chart.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series and how their values look. The label names the series in a legend,
 * which this stand-in does not draw.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        for (T entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /**
     * In dp.
     */
    public void setValueTextSize(float size) {
        // Kept in dp as given; MPAndroidChart converts it to pixels when set.
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }
}
