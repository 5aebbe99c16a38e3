package com.zalrito.mz_seller.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class MeasureUtil {
    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        // Same value as DisplayUtil.getScreenWidth. It follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
