/*
 * Turns an image Uri into a file-system path, or null when none is found. getAbsoluteImagePath
 * handles file Uris and otherwise queries the Uri directly; getImageAbsolutePath first unpacks
 * document Uris by provider authority. Both send every media store lookup through getDataColumn,
 * which reads the data column of the first matching row.
 */
package com.zalrito.mz_seller.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File paths of picked or cropped images.
 */
public class FileUtil {
    /**
     * Path of an image Uri before Android 4.4: a file Uri's own path or the media store's data
     * column.
     */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Path of an image Uri from Android 4.4 on, including documents of the external storage,
     * downloads and media providers.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null)
            return null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest"; split[1] is the part after the first colon,
            // used by the storage and media cases.
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path under external storage; any other
                    // volume gives null.
                    if ("primary".equalsIgnoreCase(split[0]))
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    return null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already holds the path after its four-character prefix.
                    if (docId.startsWith("raw:"))
                        return docId.substring(4);
                    try {
                        // Other download ids must be numeric so they can be appended to the public
                        // downloads Uri; a non-numeric id throws NumberFormatException and gives
                        // null.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The id after the colon is looked up in the images table, whatever type comes
                    // before the colon.
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme()))
            return getDataColumn(context, uri, null, null);
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        // The cursor is closed by try-with-resources; a null cursor or an empty result falls
        // through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
        } catch (RuntimeException e) {
            // Query failures, such as a missing data column from getColumnIndexOrThrow, are logged
            // and give null instead of being thrown.
            e.printStackTrace();
        }
        return null;
    }
}
