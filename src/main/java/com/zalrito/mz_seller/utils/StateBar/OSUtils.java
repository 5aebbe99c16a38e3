package com.zalrito.mz_seller.utils.StateBar;

import java.lang.reflect.Method;

/**
 * Tells the Huawei EMUI version from the system property ro.build.version.emui.
 */
public class OSUtils {
    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";

    /**
     * True on EMUI 3.1, whose navigation bar can be hidden by the user.
     */
    public static boolean isEMUI3_1() {
        String version = getSystemProperty(KEY_EMUI_VERSION_NAME);
        // Counts as 3.1 when the value is exactly "EmotionUI 3" or contains "EmotionUI_3.1"; an
        // empty value gives false.
        return "EmotionUI 3".equals(version) || version.contains("EmotionUI_3.1");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // The default "" stands for a missing property, and the catch gives "" too, so callers
            // get a string either way.
            return (String) get.invoke(clz, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
