/*
 * Feeds a list of image URLs to an AdapterView, one picture row per URL. Rows are inflated once
 * and then reused through a ViewHolder kept in the view's tag. Each bind asks Glide to load that
 * position's URL into the row's ImageView, with a failure image as fallback.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;

import java.util.ArrayList;

public class DesPictureAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> mPhoList;
    private Context mContext;
    public DesPictureAdapter(Context context, ArrayList<String> phoList) {
        this.mPhoList = phoList;
        this.mContext = context;
        // The inflater is created only when a context is given, and getView relies on it whenever
        // it builds a new row.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return mPhoList != null ? mPhoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPhoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so the third picture has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored in the tag; otherwise the holder saved earlier is read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.picture_item, null);
            viewHolder.image = (ImageView) convertView.findViewById(
                    R.id.iv_des);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = mPhoList.get(position);
        // DiskCacheStrategy.ALL caches both the original and the resized image, and a failed load
        // shows bg_loading_fail instead.
        Glide.with(mContext).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.bg_loading_fail).into(viewHolder.image);
        return convertView;
    }
    class ViewHolder {
        public ImageView image;
    }
}
