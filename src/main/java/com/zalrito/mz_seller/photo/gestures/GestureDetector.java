/*
 * Takes MotionEvents through onTouchEvent and reports gestures to an OnGestureListener. isScaling
 * tells whether a scale is in progress.
 */
package com.zalrito.mz_seller.photo.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

    boolean isScaling();     //判断是否正在缩放

}
