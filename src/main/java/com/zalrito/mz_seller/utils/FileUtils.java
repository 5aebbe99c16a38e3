package com.zalrito.mz_seller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.zalrito.mz_seller.base.baseapp.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files: the app's file folder, JPEG files for upload and saving to the gallery.
 */
public class FileUtils {
    /**
     * The app's external file folder, or its internal one when there is no external storage.
     */
    public static String getFileRoot(Context context) {
        // This is null when shared storage is not available.
        File dir = context.getExternalFilesDir(null);
        if (dir == null)
            dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG of at most 500 KB into the cache folder. The file name is the
     * time and has no extension; the upload adds ".jpg".
     */
    public static File compressImage(Bitmap bitmap) {
        // The file is named by the millisecond. Two calls in the same millisecond write to the
        // same file.
        File file = new File(BaseApplication.getApp().getCacheDir(), String.valueOf(System.currentTimeMillis()));
        int quality = 100;
        byte[] bytes;
        // Quality goes 100, 90, down to 10, ten tries at most. The last try is kept even if it is
        // still above 500 KB.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > 500 * 1024 && quality > 0);
        // Null when the write fails.
        return write(file, bytes) ? file : null;
    }

    /**
     * Saves the bitmap as a JPEG under Pictures and lets the media scanner add it to the gallery.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mz_seller");
        // An existing folder is used as it is. A folder that cannot be made gives false.
        if (!dir.exists() && !dir.mkdirs())
            return false;
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // If either the compress or the write fails, the result is false and nothing is scanned.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) || !write(file, out.toByteArray()))
            return false;
        // The scan runs in the background, so the picture can appear in the gallery after this
        // returns true.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    private static boolean write(File file, byte[] bytes) {
        // The stream is closed whether or not the write succeeds.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
