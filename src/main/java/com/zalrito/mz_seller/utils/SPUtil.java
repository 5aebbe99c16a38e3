package com.zalrito.mz_seller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrito.mz_seller.base.baseapp.AppConfig;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;

/**
 * One shared preferences helper: init points it at a preferences file and returns it, and every
 * later call works on that file until the next init. Without an init it uses "Info".
 * Missing keys read as 0, "", false or 0.0.
 */
public class SPUtil {
    private static final SPUtil instance = new SPUtil();
    /**
     * There is one instance, so an init from any caller switches the file for all callers.
     */
    private SharedPreferences sp;

    public static SPUtil getInstance() {
        return instance;
    }

    public SPUtil init(Context context, String name) {
        // The application context keeps the singleton from holding on to a screen.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    private SharedPreferences sp() {
        // The first access without an init falls back to the default file.
        if (sp == null)
            init(BaseApplication.getApp(), AppConfig.USER_INFO);
        return sp;
    }

    public void putString(String key, String value) {
        // apply writes in the background. A read right after still sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Doubles are kept as the bits of a long, so no precision is lost.
     */
    public void putDouble(String key, double value) {
        // The raw bits keep the exact value. Storing 0.1 as a float would round it.
        sp().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key) {
        return Double.longBitsToDouble(sp().getLong(key, Double.doubleToRawLongBits(0.0)));
    }
}
