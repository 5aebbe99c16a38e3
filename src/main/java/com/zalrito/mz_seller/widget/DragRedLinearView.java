package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 红包图片格子：the same draggable image grid as DragLinearView, with a red add tile.
 */
public class DragRedLinearView extends DragLinearView {

    public DragRedLinearView(Context context) {
        super(context);
    }

    public DragRedLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the add tile's colour differs; layout, dragging and image handling are all inherited
     * from DragLinearView.
     */
    @Override
    protected int addTileColor() {
        return Color.parseColor("#FF454E");
    }
}
