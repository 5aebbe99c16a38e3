// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

/**
 * The pop-up a chart draws at the value the user tapped, built from the given layout.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Fills the views for the tapped entry; called before each draw.
     */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /**
     * Where the pop-up's left edge goes, relative to the value's x position.
     */
    public abstract int getXOffset(float xpos);

    /**
     * Where the pop-up's top edge goes, relative to the value's y position.
     */
    public abstract int getYOffset(float ypos);

    /**
     * Lays the pop-up out at its own size and draws it at the value's position, moved by the
     * offsets.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.save();
        canvas.translate(posX + getXOffset(posX), posY + getYOffset(posY));
        draw(canvas);
        canvas.restore();
    }
}
