/*
 * Holds up to six entered digits in a StringBuilder and mirrors them as dots in six equal boxes
 * inside one bordered frame. add and remove only change the end of the buffer, so box i always
 * shows whether digit i exists. The listener fires when the buffer reaches six characters; after
 * that, add does nothing until remove shortens it.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：six boxes filled by add() from a Keyboard, one dot per digit. The sixth digit
 * reports the whole password to the OnInputFinishedListener; remove() takes the last digit off.
 */
public class PayEditText extends LinearLayout {

    /**
     * Sets the number of boxes, the array size and the point at which input is finished.
     */
    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The outer 2px border frames the whole row.
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(2, Color.parseColor("#CCCCCC"));
        setBackground(frame);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(Color.parseColor("#1A1A1A"));
            // Every box after the first draws its own 1px outline, which serves as the divider
            // from its left neighbour.
            if (i > 0) {
                GradientDrawable line = new GradientDrawable();
                line.setColor(Color.WHITE);
                line.setStroke(1, Color.parseColor("#CCCCCC"));
                box.setBackground(line);
            }
            boxes[i] = box;
            addView(box, new LayoutParams(0, h, 1));
        }
    }

    public void add(String value) {
        // Null, blank or whitespace-only values are ignored, which matches blank Keyboard keys, as
        // is any input once all six are filled.
        if (password.length() >= LENGTH || value == null || value.trim().length() == 0) {
            return;
        }
        password.append(value.trim());
        boxes[password.length() - 1].setText("●");
        // Fires exactly when the length reaches six; later adds are rejected above, so it does not
        // fire again until a digit is removed.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        if (password.length() > 0) {
            // The box is cleared before deleting, while length - 1 still points at the last digit.
            boxes[password.length() - 1].setText("");
            password.deleteCharAt(password.length() - 1);
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
