/*
 * Shows a list of image addresses as a RecyclerView with one simple_img_item row per entry. Each
 * image is loaded through GlideUtils.display when its row is bound, and a null list produces no
 * rows.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.glide.GlideUtils;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.SimpleHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<String> listImg;
    /**
     * Supplied by the caller through the constructor.
     */
    private ImgAdapter.itemClickListener itemClickListener = null;

    public ImgAdapter(Context context, List<String> listImg, ImgAdapter.itemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listImg = listImg;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ImgAdapter.SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.simple_img_item, parent, false);
        SimpleHolder simpleHolder = new SimpleHolder(view);
        return simpleHolder;
    }

    @Override
    public void onBindViewHolder(SimpleHolder holder, final int position) {

        // Loads the address at this position into the row's ImageView. A recycled holder is given
        // the new address each time it is bound.
        GlideUtils.display(context, holder.img, listImg.get(position));

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reads it.
        return listImg == null ? 0 : listImg.size();
    }

    public class SimpleHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public SimpleHolder(View itemView) {
            super(itemView);
            // The single image view that onBindViewHolder fills.
            img = (ImageView) itemView.findViewById(R.id.iv_simple);
        }
    }


    public interface itemClickListener{
        void ivClick(int position);
    }
}
