// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a line through its entries, the first x value at the left edge and the
 * last at the right.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPosition(int xIndex) {
        RectF c = content();
        return c.left + xIndex * c.width() / Math.max(1, data.getXValCount() - 1);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    line.moveTo(xPosition(e.getXIndex()), yPosition(e.getVal()));
                } else {
                    line.lineTo(xPosition(e.getXIndex()), yPosition(e.getVal()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float bottom = content().bottom;
                fill.lineTo(xPosition(entries.get(entries.size() - 1).getXIndex()), bottom);
                fill.lineTo(xPosition(entries.get(0).getXIndex()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = xPosition(e.getXIndex());
                float y = yPosition(e.getVal());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(4), paint);
                }
                // Values are drawn for every entry whenever the set allows them; MPAndroidChart
                // also hides them when more entries are visible than the chart's maximum visible
                // value count, which defaults to 100.
                if (set.isDrawValuesEnabled()) {
                    drawText(canvas, formatValue(e.getVal()), x, y - dp(6),
                            set.getValueTextSize(), set.getValueTextColor());
                }
            }
        }
    }
}
