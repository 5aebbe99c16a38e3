package com.zalrito.mz_seller.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.photopicker.utils.AndroidLifecycleUtils;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * Loads url (a web address or a file path) into the view, with the loading-failed image on
     * error. Nothing is loaded for an activity that is finishing or destroyed.
     */
    public static void display(Context context, ImageView imageView, String url) {
        // Glide refuses to start a load for a destroyed activity, so such calls return here.
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.bg_loading_fail)
                .into(imageView);
    }
}
