package com.zalrito.mz_seller.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen on top (set by BaseApplication when a screen resumes), held weakly.
 */
public class CustomActivityManager {
    private static final CustomActivityManager sInstance = new CustomActivityManager();
    /**
     * Held weakly so a closed screen can be collected. After that, getTopActivity returns null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    public static CustomActivityManager getInstance() {
        return sInstance;
    }

    public Activity getTopActivity() {
        return sCurrentActivityWeakRef == null ? null : sCurrentActivityWeakRef.get();
    }

    public void setTopActivity(Activity activity) {
        // Null clears the entry.
        sCurrentActivityWeakRef = activity == null ? null : new WeakReference<>(activity);
    }
}
