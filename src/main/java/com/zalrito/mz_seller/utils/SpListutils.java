package com.zalrito.mz_seller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Settings and lists kept apart from the login data (push voice switch, scanned receipt codes,
 * search history). Lists are stored as JSON. clean() empties the file last used.
 */
public class SpListutils {
    private static final String NAME = "SpList";
    /**
     * Set on each access, so clean() only works after some other call has run.
     */
    private static SharedPreferences sp;

    private static SharedPreferences sp(Context context) {
        // The application context keeps the static field from holding on to a screen.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp;
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putList(Context context, String key, List<String> list) {
        // A null list is stored as the text "null" and reads back as null.
        putString(context, key, new Gson().toJson(list));
    }

    /**
     * Null when nothing is stored.
     */
    public static List<String> getList(Context context, String key) {
        String json = getString(context, key);
        if (json == null)
            return null;
        // The anonymous TypeToken keeps List<String> at run time. Malformed JSON throws.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void clean() {
        // Before any other call there is no file yet, so nothing is cleared.
        if (sp != null)
            sp.edit().clear().apply();
    }
}
