package com.zalrito.mz_seller.utils;

import android.widget.Toast;

import com.zalrito.mz_seller.base.baseapp.BaseApplication;

/**
 * Short toast through the application context, so no screen has to be passed in.
 */
public class ToastUtils {
    public static void toast(String msg) {
        // Needs BaseApplication's app set, and must run on a thread with a Looper, normally the
        // main thread.
        Toast.makeText(BaseApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
