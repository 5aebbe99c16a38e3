/*
 * Asks the connectivity service whether an active network exists and is connected.
 */
package com.zalrito.mz_seller.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {
    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, the device counts as offline.
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network also means not connected.
        return info != null && info.isConnected();
    }
}
