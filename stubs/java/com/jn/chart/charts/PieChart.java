// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.jn.chart.highlight.Highlight;

import java.util.List;

/**
 * Draws one slice per entry, sized by its share of the total, clockwise from the rotation angle,
 * with an optional hole and text in the centre. The selected slice moves out by the selection
 * shift.
 */
public class PieChart extends Chart<PieData> {

    private final RectF circle = new RectF();
    private String centerText;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawSliceText = true;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    /**
     * In percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * The half-transparent ring around the hole, in percent of the pie's radius.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * Whether each slice shows its x value.
     */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /**
     * Where the first slice starts, in degrees clockwise from three o'clock.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * The stand-in does not turn the pie under the finger, so there is nothing to switch.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Whether slice values show as their percentage of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * In dp.
     */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    private float total() {
        float total = 0;
        for (Entry e : data.getDataSet().getEntries()) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    private float sweep(Entry e, float total) {
        return total == 0 ? 0 : 360f * Math.abs(e.getVal()) / total;
    }

    private float radius() {
        RectF c = content();
        return Math.min(c.width(), c.height()) / 2 - dp(data.getDataSet().getSelectionShift());
    }

    /**
     * Where a slice's text (and the marker) goes: halfway across the ring, or at 70% of the
     * radius without a hole.
     */
    private float textRadius() {
        return drawHole ? radius() * (1 + holeRadius / 100) / 2 : radius() * 0.7f;
    }

    /**
     * The angle through the middle of the given entry's slice.
     */
    private float midAngle(Entry entry) {
        float total = total();
        float angle = rotationAngle;
        for (Entry e : data.getDataSet().getEntries()) {
            if (e == entry) {
                return angle + sweep(e, total) / 2;
            }
            angle += sweep(e, total);
        }
        return angle;
    }

    private float[] pointAt(float angle, float distance) {
        double rad = Math.toRadians(angle);
        return new float[]{content().centerX() + (float) Math.cos(rad) * distance,
                content().centerY() + (float) Math.sin(rad) * distance};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float pad = dp(4);
        content().set(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float total = total();
        float radius = radius();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = sweep(e, total);
            boolean selected = highlight != null && highlight.getXIndex() == e.getXIndex();
            float[] center = pointAt(angle + sweep / 2,
                    selected ? dp(set.getSelectionShift()) : 0);
            circle.set(center[0] - radius, center[1] - radius, center[0] + radius,
                    center[1] + radius);
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle + set.getSliceSpace() / 2,
                    Math.max(0, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        float cx = content().centerX();
        float cy = content().centerY();
        if (drawHole) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
        for (Entry e : entries) {
            float[] at = pointAt(midAngle(e), textRadius());
            if (drawSliceText && e.getXIndex() < data.getXValCount()) {
                drawText(canvas, data.getXVals().get(e.getXIndex()), at[0], at[1], 10, Color.WHITE);
            }
            if (set.isDrawValuesEnabled()) {
                String value = usePercentValues && total > 0
                        ? formatValue(Math.abs(e.getVal()) / total * 100) + " %"
                        : formatValue(e.getVal());
                drawText(canvas, value, at[0], at[1] + dp(set.getValueTextSize()),
                        set.getValueTextSize(), set.getValueTextColor());
            }
        }
        if (drawCenterText && centerText != null) {
            drawText(canvas, centerText, cx, cy + dp(centerTextSize) / 3, centerTextSize,
                    centerTextColor);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - content().centerX();
        float dy = y - content().centerY();
        double distance = Math.hypot(dx, dy);
        if (distance > radius() || drawHole && distance < radius() * holeRadius / 100) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - rotationAngle) % 360 + 360) % 360;
        float total = total();
        float angle = 0;
        for (Entry e : data.getDataSet().getEntries()) {
            angle += sweep(e, total);
            if (fromStart < angle) {
                return new Highlight(e.getXIndex(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry entry, Highlight highlight) {
        return pointAt(midAngle(entry), textRadius());
    }
}
