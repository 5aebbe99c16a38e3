/*
 * Tells whether an app with the given package name is installed by asking the package manager for
 * its info.
 */
package com.zalrito.mz_seller.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a map app is installed.
 */
public class MapisAvilibleUtlis {
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package throws NameNotFoundException, which means not installed.
            return false;
        }
    }
}
