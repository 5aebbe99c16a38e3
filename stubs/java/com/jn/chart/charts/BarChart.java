// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;

import java.util.List;

/**
 * Draws one bar per entry, centred in its x value's slot, with the value above it.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPosition(int xIndex) {
        RectF c = content();
        return c.left + (xIndex + 0.5f) * c.width() / Math.max(1, data.getXValCount());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = 0.35f * content().width() / Math.max(1, data.getXValCount());
        float base = yPosition(0);
        base = Math.max(content().top, Math.min(content().bottom, base));
        // Every data set draws its bars at the same x, so with several sets later bars cover
        // earlier ones, where the library places grouped sets side by side.
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float x = xPosition(e.getXIndex());
                float top = yPosition(e.getVal());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - halfWidth, Math.min(top, base), x + halfWidth,
                        Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    drawText(canvas, formatValue(e.getVal()), x, Math.min(top, base) - dp(4),
                            set.getValueTextSize(), set.getValueTextColor());
                }
            }
        }
    }
}
