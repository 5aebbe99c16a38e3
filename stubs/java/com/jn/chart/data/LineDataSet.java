// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.data;

import android.graphics.Color;

import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A series drawn as a line through its entries, optionally filled below and with a circle on
 * each entry.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * How points are joined; this stand-in draws straight segments.
     */
    public enum Mode {
        LINEAR
    }

    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart clamps the width to 0.2–10 dp and converts it to pixels.
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
