package com.zalrito.mz_seller.widget.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A helper class to assist checking the state of Android lifecycle.
 */
public class AndroidLifecycleUtils{
    /**
     * Returns true if the given Fragment is in a valid state.
     *
     * @param fragment   The fragment to check.
     * @return true if fragment is in a valid state.
     */
    public static boolean  canLoadImage(@Nullable Fragment fragment ) {
        // With no fragment there is no lifecycle to check, so loading is allowed.
        if (fragment == null) {
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has a null activity, which the Activity overload treats as loadable.
        return canLoadImage(activity);
    }

    /**
     * Returns true if the context given is in a valid state.
     *
     * @param context Any context.
     * @return true if the context is in a valid state.
     */
    public static boolean canLoadImage(@Nullable Context context)  {
        // Contexts that are not activities, such as the application context, are always loadable.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            return canLoadImage(activity);
        }
        return true;
    }

    /**
     * Returns true if the given Activity is in a valid state.
     *
     * @param activity The activity to check.
     * @return true if the activity is neither destroyed nor finishing.
     */
    public static boolean canLoadImage(@Nullable Activity activity){
        if (activity == null) {
            return true;
        }

        // isDestroyed exists only from API 17. On older devices only the isFinishing check below
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        return true;

    }
}
