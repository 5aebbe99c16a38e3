package com.zalrito.mz_seller.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Screen navigation helpers. The starters never finish the calling screen; the back helpers do.
 */
public class ComActFun {
    /**
     * Carries no extras and asks for no result.
     */
    public static void nextAct2Res(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Starts cls with the extras and intent flags when given (either may be null).
     */
    public static void nextAct4Flag(Activity activity, Class<?> cls, Bundle bundle, Integer flags) {
        activity.startActivity(buildIntent(activity, cls, bundle, flags));
    }

    /**
     * The result comes back to the calling screen under requestCode.
     */
    public static void nextAct4Res(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        activity.startActivityForResult(buildIntent(activity, cls, bundle, null), requestCode);
    }

    public static void nextAct4ResFlag(Activity activity, Class<?> cls, int requestCode, Bundle bundle, Integer flags) {
        activity.startActivityForResult(buildIntent(activity, cls, bundle, flags), requestCode);
    }

    /**
     * Sets the result (data may be null) and closes the screen.
     */
    public static void backAct4Res(Activity activity, int resultCode, Intent data) {
        // The result has to be set before finish so that the caller receives it.
        activity.setResult(resultCode, data);
        activity.finish();
    }

    /**
     * Closes the screen without setting a result.
     */
    public static void backAct4Flag(Activity activity) {
        activity.finish();
    }

    /**
     * Both the extras and the flags are optional, so every starter shares this builder.
     */
    private static Intent buildIntent(Activity activity, Class<?> cls, Bundle bundle, Integer flags) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // setFlags replaces the intent's flags rather than adding to them.
        if (flags != null)
            intent.setFlags(flags);
        return intent;
    }
}
