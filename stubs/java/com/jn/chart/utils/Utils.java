// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.utils;

import android.os.Build;

public class Utils {

    /**
     * The Android API level the app runs on.
     */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
