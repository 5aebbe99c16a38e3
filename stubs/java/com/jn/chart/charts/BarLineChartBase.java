// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis below or above the data and a y axis on each side. The range comes from
 * the left axis; the labels come from the axes' formatters.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The stand-in never drags or zooms, so there is nothing to switch off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * The x position of the given x index.
     */
    protected abstract float xPosition(int xIndex);

    protected float yPosition(float value) {
        RectF c = content();
        return c.bottom - (value - yMin) / (yMax - yMin) * c.height();
    }

    protected abstract void drawData(Canvas canvas);

    private float labelWidth(YAxis axis, String[] labels) {
        if (!axis.isEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (String label : labels) {
            width = Math.max(width, paint.measureText(label));
        }
        return width + dp(4);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Both sides take the left axis's range, so limits set on the right axis have no effect
        // here, unlike the library, where each axis has its own range.
        yMin = axisLeft.getAxisMin(data.getYMin());
        yMax = axisLeft.getAxisMax(data.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        int count = axisLeft.getLabelCount();
        float[] values = new float[count];
        String[] leftLabels = new String[count];
        String[] rightLabels = new String[count];
        for (int i = 0; i < count; i++) {
            // Labels sit at evenly spaced values from min to max (count 5 over 0 to 8 gives 0, 2,
            // 4, 6, 8) rather than at the rounded steps the library chooses.
            values[i] = yMin + (yMax - yMin) * i / (count - 1);
            leftLabels[i] = axisLeft.getFormattedLabel(values[i]);
            rightLabels[i] = axisRight.getFormattedLabel(values[i]);
        }
        float xLabelHeight = xAxis.isEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float pad = dp(10);
        content().set(getPaddingLeft() + pad + labelWidth(axisLeft, leftLabels),
                // The top keeps room for the values drawn above the highest points.
                getPaddingTop() + pad * 2 + (xBottom ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - pad - labelWidth(axisRight, rightLabels),
                getHeight() - getPaddingBottom() - pad - (xBottom ? xLabelHeight : 0));
        RectF c = content();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < count; i++) {
            float y = yPosition(values[i]);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            float baseline = y + dp(axisLeft.getTextSize()) / 3;
            drawYLabel(canvas, axisLeft, leftLabels[i], c.left, -1, baseline);
            drawYLabel(canvas, axisRight, rightLabels[i], c.right, 1, baseline);
        }
        drawYAxisLine(canvas, axisLeft, c.left);
        drawYAxisLine(canvas, axisRight, c.right);
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(c.left, yPosition(0), c.right, yPosition(0), paint);
        }
        if (xAxis.isEnabled()) {
            float labelY = xBottom ? c.bottom + xLabelHeight : c.top - dp(6);
            for (int i = 0; i < data.getXValCount(); i++) {
                float x = xPosition(i);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    paint.setStrokeWidth(dp(1));
                    canvas.drawLine(x, c.top, x, c.bottom, paint);
                }
                String label = xAxis.getLabel(data.getXVals().get(i), i, viewPortHandler);
                if (label != null && label.length() > 0) {
                    drawText(canvas, label, x, labelY, xAxis.getTextSize(), Color.DKGRAY);
                }
            }
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float axisY = xBottom ? c.bottom : c.top;
            canvas.drawLine(c.left, axisY, c.right, axisY, paint);
        }
        drawData(canvas);
    }

    private void drawYAxisLine(Canvas canvas, YAxis axis, float x) {
        if (axis.isEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x, content().top, x, content().bottom, paint);
        }
    }

    /**
     * Draws a y label beside the axis line at x, outward (side -1 left, 1 right) or inward.
     */
    private void drawYLabel(Canvas canvas, YAxis axis, String label, float x, int side, float y) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float width = paint.measureText(label);
        int direction = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART ? side : -side;
        float offset = dp(4) + width / 2;
        drawText(canvas, label, x + direction * offset, y, axis.getTextSize(), Color.DKGRAY);
    }

    /**
     * Takes the x index nearest the touch in x alone and then the first data set with an entry
     * there; the touch's y is ignored, unlike the library, which picks the data set closest in y.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int nearest = -1;
        for (int i = 0; i < data.getXValCount(); i++) {
            if (nearest < 0 || Math.abs(xPosition(i) - x) < Math.abs(xPosition(nearest) - x)) {
                nearest = i;
            }
        }
        for (int set = 0; nearest >= 0 && set < data.getDataSets().size(); set++) {
            IDataSet<? extends Entry> dataSet = data.getDataSets().get(set);
            if (dataSet.getEntryForXIndex(nearest) != null) {
                return new Highlight(nearest, set);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry entry, Highlight highlight) {
        return new float[]{xPosition(entry.getXIndex()), yPosition(entry.getVal())};
    }
}
