package com.zalrito.mz_seller.widget.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 图片选择器入口：PhotoPicker.builder()...start(activity) opens PhotoPickerActivity. The chosen
 * paths come back in onActivityResult as the string list KEY_SELECTED_PHOTOS, under request code
 * REQUEST_CODE (234) unless start is given another.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 234;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_DESC = "DESC";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Bundle options = new Bundle();

        /** At most this many photos (default 9). */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            options.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        /** A first tile that takes a new photo with the camera. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            options.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** Whether GIF images are listed. */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            options.putBoolean(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        /** A tap on a photo shows it full size; otherwise the tap selects it. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            options.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        /** Newest photos first (true, the default) or oldest first. */
        public PhotoPickerBuilder setDesc(boolean desc) {
            options.putBoolean(EXTRA_DESC, desc);
            return this;
        }

        /** Paths that start out selected, in this order. */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            options.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, selected);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(options);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
