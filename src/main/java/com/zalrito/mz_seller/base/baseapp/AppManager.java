package com.zalrito.mz_seller.base.baseapp;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's screens. BaseActivity adds every screen and nothing removes them, so they
 * are held weakly and a closed screen simply drops out.
 */
public class AppManager {
    private static final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // A screen added twice gets two entries; references to closed screens stay in the list
        // until finishAllActivity.
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every screen still open, e.g. to leave a payment flow.
     */
    public static synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            // Screens already closed or closing are skipped, so finish is never called on them
            // twice.
            if (activity != null && !activity.isFinishing())
                activity.finish();
        }
        // Cleared after the loop; screens opened later start a new stack.
        activityStack.clear();
    }
}
