package com.zalrito.mz_seller.utils;

import android.content.Context;

/**
 * Window size helper for the bottom-sheet dialogs.
 */
public class WindowBgUtil {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        // Pixels of the current orientation, so the value changes on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
