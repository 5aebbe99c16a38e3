/*
 * Preference file names and a log tag; BaseActivity clears isLogin in USER_INFO.
 */
package com.zalrito.mz_seller.base.baseapp;

/**
 * 项目里的配置
 */

public class AppConfig {
    public static final String CONFIG = "config";//配置 SharedPreferences
    public static final String DEBUG_TAG = "logger";//log 日志的总控制
    public static final String USER_INFO = "Info";

}
