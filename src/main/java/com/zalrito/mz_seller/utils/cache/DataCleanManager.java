/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external cache directory too. getTotalCacheSize adds up file lengths with the recursive
 * getFolderSize and turns the byte total into text through getFormatSize and round. clearAllCache
 * walks the same two directories with deleteDir, which empties each subdirectory before deleting
 * it.
 */
package com.zalrito.mz_seller.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache directory and, when storage is
 * mounted, the external one.
 */
public class DataCleanManager {

    /**
     * Total size of both caches as text, e.g. "0KB", "12.5KB", "3.21MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; a null external directory
        // would add 0 anyway.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the directory's contents; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // deleteDir(child) runs first because File.delete only removes a directory that is
            // already empty.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0 bytes, so a cache directory that is not available
        // adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the directory cannot be read, and that directory then counts
        // as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the result is "0KB"; 12800 bytes is 12.5 KB and returns "12.5KB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        return round(gigaByte) + "GB";
    }

    private static String round(double value) {
        // Rounds half up to two places, then drops trailing zeros: 3.2099 gives "3.21", 12.50
        // gives "12.5" and 2.00 gives "2".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
