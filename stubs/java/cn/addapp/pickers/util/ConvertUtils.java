// Stand-in for AndroidPicker (cn.addapp.pickers.util): unit conversion.
package cn.addapp.pickers.util;

import android.content.Context;

public class ConvertUtils {
    /** dp to whole pixels, rounded. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
