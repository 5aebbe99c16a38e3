package com.zalrito.mz_seller.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayUtil {
    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so the value swaps with the height on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
