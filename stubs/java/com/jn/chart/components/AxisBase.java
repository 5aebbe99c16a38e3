// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

import android.graphics.Color;

/**
 * What the x and y axes share: whether they show, their labels' size, the axis line and the grid.
 */
public abstract class AxisBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private boolean drawGridLines = true;
    private int gridColor = Color.rgb(220, 220, 220);
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * In dp.
     */
    public void setTextSize(float size) {
        // Stored as given here, while the library clamps the text size to between 6 and 24 dp.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /**
     * In dp.
     */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /**
     * Limit lines can't be added to this stand-in's axes (the app adds none), so there are none
     * to remove.
     */
    public void removeAllLimitLines() {
    }

    /**
     * Has no effect for the same reason: there are no limit lines to draw.
     */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }
}
