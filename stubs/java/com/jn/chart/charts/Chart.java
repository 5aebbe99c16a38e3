// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jn.chart.animation.Easing;
import com.jn.chart.components.Legend;
import com.jn.chart.components.MarkerView;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * A view that keeps its data and draws it. A tap (while touch is enabled) selects the value under
 * the finger and shows the marker there; a second tap on it clears the selection.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected Highlight highlight;
    private final Legend legend = new Legend();
    /**
     * Starts null, so no text shows until one is set, while the library starts with a default
     * description text.
     */
    private String description;
    private boolean touchEnabled = true;
    private MarkerView markerView;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * The text drawn in the bottom right corner; null or empty draws none.
     */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    /**
     * The stand-in does not animate: the chart shows its final state at once.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected static String formatValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    /**
     * Draws text centred on x with its baseline at y.
     */
    protected void drawText(Canvas canvas, String text, float x, float y, float sizeDp, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        canvas.drawText(text, x - paint.measureText(text) / 2, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            drawText(canvas, "No chart data available.", getWidth() / 2f, getHeight() / 2f, 12,
                    Color.rgb(247, 189, 51));
            return;
        }
        drawChart(canvas);
        if (description != null && description.length() > 0) {
            paint.setTextSize(dp(9));
            paint.setColor(Color.BLACK);
            canvas.drawText(description, getWidth() - dp(8) - paint.measureText(description),
                    getHeight() - dp(8), paint);
        }
        if (highlight != null && markerView != null) {
            Entry entry = data.getEntryForHighlight(highlight);
            if (entry != null) {
                float[] pos = getMarkerPosition(entry, highlight);
                markerView.refreshContent(entry, highlight);
                markerView.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Only the finger lifting is handled; unlike the library, there is no dragging or pinch
        // zoom.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight touched = getHighlightByTouchPoint(event.getX(), event.getY());
            boolean same = touched != null && highlight != null
                    && touched.getXIndex() == highlight.getXIndex()
                    && touched.getDataSetIndex() == highlight.getDataSetIndex();
            highlight = same ? null : touched;
            invalidate();
            performClick();
        }
        return true;
    }

    /**
     * The area the data is drawn in.
     */
    protected RectF content() {
        return viewPortHandler.getContentRect();
    }

    protected abstract void drawChart(Canvas canvas);

    /**
     * The value at a touch point, or null.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * Where on screen the given highlighted entry is drawn.
     */
    protected abstract float[] getMarkerPosition(Entry entry, Highlight highlight);
}
