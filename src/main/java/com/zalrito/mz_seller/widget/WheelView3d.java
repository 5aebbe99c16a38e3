/*
 * Draws a list of strings as a turning drum inside a single View and lets a vertical drag turn it.
 * The layout height is 2·offset+1 rows of itemHeight(), where a row is 2.2 times the text size.
 * onDraw places each item from its distance to selectedIndex, corrected by dragOffset.
 * onTouchEvent adds up dragOffset during a drag; on release or cancel it folds that into
 * selectedIndex, resets it to 0, and notifies the listener only when the index changed.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3D滚轮：items drawn on a turning drum, offset rows visible above and below the selected one,
 * which sits between two divider lines. Dragging turns the drum; on release it settles on the
 * nearest item and reports its index.
 */
public class WheelView3d extends View {

    private List<String> items = new ArrayList<>();
    /**
     * Index into items of the row drawn at the centre when dragOffset is 0.
     */
    private int selectedIndex;
    private int offset = 2;
    private float textSize;
    private int textColor = Color.BLACK;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the drum is turned from the selected item, in pixels (positive: dragged up). */
    private float dragOffset;
    private float lastY;

    public WheelView3d(Context context) {
        this(context, null);
    }

    public WheelView3d(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default text size is 16sp converted to pixels.
        textSize = sp(16);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * An index outside the list selects the nearest end.
     */
    public void setItems(ArrayList<String> items, int index) {
        // Keeps the given list itself rather than a copy; a null list becomes an empty one. For an
        // empty list, min(index, -1) then max(0, …) leaves selectedIndex at 0. Index 9 with 3
        // items gives 2.
        this.items = items == null ? new ArrayList<String>() : items;
        selectedIndex = Math.max(0, Math.min(index, this.items.size() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTextSize(float sizeSp) {
        textSize = sp(sizeSp);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /** Rows shown on each side of the selected one. */
    public void setOffset(int offset) {
        // Allows at least one row on each side.
        this.offset = Math.max(1, offset);
        requestLayout();
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    private float itemHeight() {
        // For example, 40px text gives 88px rows.
        return textSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (offset * 2 + 1));
        // resolveSize keeps the wanted height unless the parent fixes or caps it, and the result
        // is then pinned as EXACTLY.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // The radius makes offset + 0.5 rows of arc equal a quarter turn. With offset 2 and h 88,
        // radius = 220 / 1.571 ≈ 140. A row 88px from centre sits at 0.63 rad, drawn 82px off
        // centre at 0.81 height. A row at 176px sits at 1.26 rad, 133px off centre, at 0.31
        // height. A row at 264px is past π/2 and is skipped.
        float radius = h * (offset + 0.5f) / (float) (Math.PI / 2);
        paint.setTextSize(textSize);
        for (int i = 0; i < items.size(); i++) {
            // Distance of row i from the centre in pixels. A positive dragOffset (dragged up)
            // moves the rows up.
            float distance = (i - selectedIndex) * h - dragOffset;
            double angle = distance / radius;
            if (Math.abs(angle) >= Math.PI / 2) {
                continue;
            }
            // Rows further from the centre are squeezed and faded, as on a drum seen from the front.
            float y = centerY + (float) (radius * Math.sin(angle));
            float scale = (float) Math.cos(angle);
            paint.setColor(textColor);
            // setColor resets alpha, so the fade is set after it. Alpha stays at least 20%, which
            // is 51.
            paint.setAlpha((int) (255 * Math.max(0.2f, scale)));
            canvas.save();
            // Squeezes vertically about the row's own centre line.
            canvas.scale(1f, scale, getWidth() / 2f, y);
            // Shifts the baseline by half of ascent plus descent so the text is centred on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
            canvas.restore();
        }
        paint.setColor(dividerConfig.color);
        // Set after setColor, so it replaces the colour's own alpha.
        paint.setAlpha(dividerConfig.alpha);
        paint.setStrokeWidth(dividerConfig.thick);
        // Lines half a row above and below the centre enclose the selected row.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, the view takes no touches.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up adds to dragOffset.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // For the clamp below: with selectedIndex 1 of 5 items and h 88, dragOffset stays
                // between -88 and 264.
                float h = itemHeight();
                // Keeps the drum within the first and last items.
                dragOffset = Math.max(-selectedIndex * h, Math.min(dragOffset, (items.size() - 1 - selectedIndex) * h));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the drag to whole rows, so 130 / 88 ≈ 1.48 becomes 1.
                int moved = Math.round(dragOffset / itemHeight());
                // Only a release that moved less than a quarter row counts as a tap; a cancel
                // never does.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dragOffset) < itemHeight() / 4) {
                    // A tap above or below the centre steps one item that way.
                    float fromCenter = event.getY() - getHeight() / 2f;
                    // For a tap inside the centre row, moved keeps the rounded drag, which is 0
                    // here.
                    if (Math.abs(fromCenter) > itemHeight() / 2) {
                        moved = fromCenter > 0 ? 1 : -1;
                    }
                }
                int index = Math.max(0, Math.min(selectedIndex + moved, items.size() - 1));
                // Reset to 0 so the next draw centres on the new selectedIndex.
                dragOffset = 0;
                invalidate();
                // Settling back on the same row does not notify the listener.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelected(selectedIndex);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Colour, alpha and thickness of the two lines around the selected item. */
    public static class DividerConfig {
        /**
         * Opaque light grey by default. When drawn, alpha replaces the colour's own alpha.
         */
        private int color = 0xFFE1E1E1;
        private int alpha = 255;
        private float thick = 2;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setThick(float thick) {
            this.thick = thick;
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }
}
