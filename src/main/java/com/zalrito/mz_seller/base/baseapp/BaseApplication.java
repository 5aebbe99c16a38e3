/*
 * The application object: onCreate publishes this instance in the static baseApp, makes a handler
 * on the main looper and starts tracking the resumed screen. Resumed screens are recorded as the
 * top activity in CustomActivityManager. A destroyed screen clears that record only if it is still
 * the top one. getCurrentActivity reads the record back.
 */
package com.zalrito.mz_seller.base.baseapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zalrito.mz_seller.utils.CustomActivityManager;

import cn.jpush.android.api.JPushInterface;

/**
 * The application. baseApp, getApp() and getInstance() all give this one object; handler posts
 * to the main thread. The resumed screen is tracked so receivers can show dialogs on it.
 */
public class BaseApplication extends Application {
    public static BaseApplication baseApp;
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so baseApp, getApp and getInstance all return null before the
        // application is created.
        baseApp = this;
        // Runnables posted to this handler from any thread run on the main thread.
        handler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume overwrites the record, so it always holds the screen that resumed
                // most recently.
                CustomActivityManager.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The check keeps a newer screen in place. For example, if B resumes before A is
                // destroyed, A's destruction leaves B recorded.
                if (CustomActivityManager.getInstance().getTopActivity() == activity)
                    CustomActivityManager.getInstance().setTopActivity(null);
            }
        });
        // Push initialisation runs after the lifecycle callbacks are registered.
        JPushInterface.init(this);
    }

    public static BaseApplication getApp() {
        return baseApp;
    }

    public static BaseApplication getInstance() {
        return baseApp;
    }

    /**
     * The last resumed screen that is not destroyed yet, or null.
     */
    public Activity getCurrentActivity() {
        return CustomActivityManager.getInstance().getTopActivity();
    }
}
