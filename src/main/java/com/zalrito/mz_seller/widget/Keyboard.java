/*
 * Lays out the given key labels as rows of three equal-width cells and reports each tap through a
 * listener. setKeyboardKeys rebuilds the entire grid on every call, so the most recent array
 * decides both the labels and the positions that are reported.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：a grid of keys, three a row, from setKeyboardKeys. A tap reports the key's position
 * in that array and its text. Blank keys (" ") are shown but greyed.
 */
public class Keyboard extends LinearLayout {

    private OnClickKeyboardListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D8D8D8"));
    }

    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        // Each row is 52dp high.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts every three keys, so 12 keys make 4 rows. A final row with fewer
            // keys still fills the width, because the weights share all of it.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams lpRow = new LayoutParams(LayoutParams.MATCH_PARENT, h);
                // The 1px top and left margins expose the grey background between keys, which
                // forms the grid lines.
                lpRow.topMargin = 1;
                addView(row, lpRow);
            }
            // Copied into finals so each listener reports its own key, not the last value of the
            // loop.
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(Color.parseColor("#1A1A1A"));
            // Blank keys are only greyed; their taps are still reported with their position and
            // text.
            key.setBackgroundColor(value.trim().length() == 0 ? Color.parseColor("#EEEEEE") : Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, value);
                    }
                }
            });
            LayoutParams lpKey = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 != 0) {
                lpKey.leftMargin = 1;
            }
            row.addView(key, lpKey);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
