/*
 * Contract for turning MotionEvents into gestures delivered to an OnGestureListener.
 */
package com.zalrito.mz_seller.widget.photo.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
