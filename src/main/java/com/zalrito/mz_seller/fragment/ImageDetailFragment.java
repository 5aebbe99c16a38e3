/*
 * Builds its view in code rather than from a layout and picks the image source from its arguments.
 * A parcelled bitmap comes first; otherwise the URL string goes to Glide.
 */
package com.zalrito.mz_seller.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrito.mz_seller.R;

/**
 * One page of ImagePagerActivity: a single image on black, from a bitmap or loaded from a URL or
 * file path. A tap on the image closes the pager.
 */
public class ImageDetailFragment extends Fragment {
    /**
     * Argument keys: each factory writes one of them, and onCreateView reads both.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_BITMAP = "bitmap";

    public static ImageDetailFragment newInstance(Bitmap bitmap) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        f.setArguments(args);
        return f;
    }

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // With no arguments, bitmap is null and the next branch is skipped as well, leaving a
        // plain black view.
        Bitmap bitmap = args == null ? null : (Bitmap) args.getParcelable(ARG_BITMAP);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (args != null) {
            // Glide loads asynchronously and is tied to this fragment's lifecycle; a null or
            // failing URL shows bg_loading_fail.
            Glide.with(this).load(args.getString(ARG_URL)).error(R.mipmap.bg_loading_fail).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, so a tap on any page closes the pager.
                getActivity().finish();
            }
        });
        return imageView;
    }
}
