// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

import com.jn.chart.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * A y axis (left or right): its range, evenly spaced labels and grid lines at each label.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private int labelCount = 6;
    private Float axisMax;
    private Float axisMin;
    private boolean drawZeroLine;
    private YAxisValueFormatter formatter;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getPosition() {
        return position;
    }

    /**
     * The labels always split the range evenly from its bottom to its top, so a forced count and
     * a free one come out the same here.
     */
    public void setLabelCount(int count, boolean force) {
        // There is no upper bound here, while the library also caps the count at 25.
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    /**
     * The top of the axis follows the data again.
     */
    public void resetAxisMaxValue() {
        axisMax = null;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    /**
     * The top of the axis: the value set, else the data's largest value.
     */
    public float getAxisMax(float dataMax) {
        return axisMax != null ? axisMax : dataMax;
    }

    /**
     * The bottom of the axis: the value set, else the data's smallest value or 0, the lower.
     */
    public float getAxisMin(float dataMin) {
        return axisMin != null ? axisMin : Math.min(0, dataMin);
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return formatter == null ? new DecimalFormat("0.#").format(value)
                : formatter.getFormattedValue(value, this);
    }
}
