package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉回弹的滚动布局：a ScrollView whose content can be pulled down past the top with
 * resistance and springs back when released. Scrolling and its listeners are the ScrollView's.
 */
public class PullPushLayout extends ScrollView {

    private float startY = -1;

    public PullPushLayout(Context context) {
        super(context);
    }

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The pull only begins at the top. startY is taken at the first move there,
                    // not at DOWN, so the offset counts from where scrolling reached 0.
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                        }
                        float pull = ev.getY() - startY;
                        if (pull > 0) {
                            // Resistance: the content moves a third of the finger's way.
                            content.setTranslationY(pull / 3);
                            // Consumed, so the ScrollView does not scroll while the content is
                            // pulled.
                            return true;
                        }
                        // Moving back above the start clears the offset and hands the move to the
                        // ScrollView.
                        content.setTranslationY(0);
                    } else {
                        startY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    if (content.getTranslationY() != 0) {
                        // A 200 ms spring back to the rest position.
                        content.animate().translationY(0).setDuration(200).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
