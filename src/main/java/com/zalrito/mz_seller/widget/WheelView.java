/*
 * Implements a vertical picker that scrolls a column of fixed-height text rows and reports the
 * centred row once scrolling stops. setItems builds one TextView per padded entry, and
 * onScrollChanged recolours the rows as the view moves. A touch release starts scrollerTask, which
 * polls scrollY until it stops changing, snaps to a row boundary and calls the listener.
 * selectedIndex is shared by scrollerTask, setSeletion and onSelectedCallBack and counts rows of
 * the padded list, so position 0 of the caller's list is index OFFSET.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮：a ScrollView showing three rows, the middle one between two lines being the
 * selection. The list is padded with one blank row (OFFSET) above and below, and onSelected
 * reports the index in that padded list, i.e. the item's position + 1, with the item text.
 * A scroll snaps to the nearest row when it stops.
 */
public class WheelView extends ScrollView {

    public static final int OFFSET = 1;
    /**
     * Rows shown at once: OFFSET rows on each side of the centre row, which is 3 with OFFSET 1.
     */
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    /**
     * Row height in pixels, 40dp converted with the display density (80px at density 2). The rows,
     * the view height and all snap arithmetic use it.
     */
    private int itemHeight;
    private int selectedIndex = OFFSET;
    /**
     * Scroll position seen by the previous poll; -1 while no snap check is pending.
     */
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls every 50 ms until two reads of scrollY agree, then rounds to the nearest row. With
     * itemHeight 80 and y 130, the remainder 50 exceeds 40, so selectedIndex becomes 1 + 1 + 1 = 3
     * and the view glides to 160. With y 110, the remainder is 30, so the index is 2 and the view
     * glides back to 80.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                // Still moving: look again shortly.
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            int remainder = y % itemHeight;
            int divided = y / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + OFFSET;
                onSelectedCallBack();
            } else if (remainder > itemHeight / 2) {
                selectedIndex = divided + OFFSET + 1;
                smoothScrollTo(0, y - remainder + itemHeight);
                onSelectedCallBack();
            } else {
                selectedIndex = divided + OFFSET;
                smoothScrollTo(0, y - remainder);
                onSelectedCallBack();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        // The vertical LinearLayout is the ScrollView's only child, and every row goes into it.
        addView(views);
        setBackground(new SelectionLines());
    }

    /**
     * A null list shows an empty wheel.
     */
    public void setItems(List<String> list) {
        // Copies into a fresh list, so later changes to the caller's list do not reach the wheel.
        items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        // Pads OFFSET blank rows at each end so the first and last items can reach the centre row.
        // For example, ["a","b"] becomes ["","a","b",""], and a null list gives just two blanks.
        for (int i = 0; i < OFFSET; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Returning to scroll 0 centres the first item, which matches selectedIndex OFFSET.
        selectedIndex = OFFSET;
        scrollTo(0, 0);
        refreshItemView(0);
    }

    /**
     * Moves to the item at position (0 for the first item) without reporting it.
     */
    public void setSeletion(int position) {
        selectedIndex = position + OFFSET;
        final int y = position * itemHeight;
        // Posting the glide lets the newly added rows be laid out first, because ScrollView clamps
        // a scroll to its child's measured height.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, y);
            }
        });
        // Colours the target row at once, before the glide lands. No callback is made here.
        refreshItemView(y);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly DISPLAY_COUNT rows, whatever the parent asks, so the middle
        // row lines up with the background lines.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * DISPLAY_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On release, records the position and starts the poll. A fling keeps scrollY
            // changing, so the snap waits until the fling ends.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Passes on a third of the velocity, so flings travel less far.
        super.fling(velocityY / 3);
    }

    /** The row in the middle is dark, the others grey. */
    private void refreshItemView(int y) {
        // Uses the same rounding as the snap: y 130 with itemHeight 80 gives 1 + 1, and then 3
        // because 50 is more than half a row.
        int position = y / itemHeight + OFFSET;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#1A1A1A") : Color.parseColor("#BBBBBB"));
        }
    }

    private void onSelectedCallBack() {
        // Skips the call when no listener is set or when the index runs past the padded list.
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /** Two lines above and below the middle row. */
    private class SelectionLines extends Drawable {
        private final Paint paint = new Paint();

        SelectionLines() {
            paint.setColor(Color.parseColor("#FF6A00"));
            paint.setStrokeWidth(2);
        }

        @Override
        public void draw(Canvas canvas) {
            int w = getBounds().width();
            // Lines at one and two row heights from the top enclose the middle row and span the
            // central two thirds of the width.
            canvas.drawLine(w / 6f, itemHeight * OFFSET, w * 5 / 6f, itemHeight * OFFSET, paint);
            canvas.drawLine(w / 6f, itemHeight * (OFFSET + 1), w * 5 / 6f, itemHeight * (OFFSET + 1), paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Only the lines are painted, so the rest of the background is see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
