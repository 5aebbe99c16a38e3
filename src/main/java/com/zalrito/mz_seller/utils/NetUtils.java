/*
 * Reports whether a network is usable by delegating to NetWorkUtils.isNetConnected.
 */
package com.zalrito.mz_seller.utils;

import android.content.Context;

/**
 * 网络是否可用
 */
public class NetUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetConnected(context);
    }
}
