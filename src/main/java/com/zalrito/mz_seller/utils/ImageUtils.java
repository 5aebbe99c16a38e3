package com.zalrito.mz_seller.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Opens the camera or the gallery for one picture. The camera's result comes back under request
 * code 5001 with the picture written to imageUriFromCamera; the gallery's under 5002 with the
 * picked picture as the result Intent's data.
 */
public class ImageUtils {
    /**
     * These codes must differ from any other request code the calling screen uses.
     */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /**
     * Where the last camera picture goes: a new, still empty image entry of the media store.
     */
    public static Uri imageUriFromCamera;

    /**
     * The target is static, so a second call before the result comes back replaces the first
     * target.
     */
    public static void openCameraImage(Activity activity) {
        imageUriFromCamera = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to this Uri. The result Intent usually carries no
        // data, so callers read imageUriFromCamera.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
