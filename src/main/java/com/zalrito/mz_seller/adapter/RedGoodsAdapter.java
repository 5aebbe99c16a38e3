/*
 * Shows up to six image thumbnails from a list of URL strings and reports taps by position.
 * RedHeadAdapter creates it inside a three-column grid, passes the parsed image list and registers
 * an ImgClickListener. onBindViewHolder loads each URL with GlideUtils and wires the tap to that
 * listener.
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

public class RedGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mRedPersonList;
    private LayoutInflater inflater;
    private Context mContext;
    private ImgClickListener mClicklistener;

    public RedGoodsAdapter(Context context,List<String> redPersonList) {
        mContext = context;
        mRedPersonList = redPersonList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_goods,parent,false);
        RecyclerView.ViewHolder holder = new HeadViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position < 6 check matches the cap in getItemCount, so entries past the sixth URL
        // are never read.
        if (holder instanceof HeadViewHolder && position < 6) {
            final String userImaUrl = mRedPersonList.get(position);
            GlideUtils.display(mContext, ((HeadViewHolder) holder).ivUserImage, userImaUrl);
            //点击事件
            ((HeadViewHolder) holder).ivUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClicklistener != null ) {
                        // position is the index captured at bind time, so the listener receives
                        // the index into the URL list.
                        mClicklistener.onPicClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
            // Caps the count at six: 4 URLs give 4 items, 9 URLs give 6, and a null list gives 0.
            return mRedPersonList != null ? (mRedPersonList.size() <= 6 ? mRedPersonList.size() : 6 ) : 0;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder{

        ImageView ivUserImage;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivUserImage = (ImageView) itemView.findViewById(R.id.iv_user_image);
        }
    }

    /**
     * May be set before or after binding, since each click reads mClicklistener when it happens.
     */
    public void setOnImgClickListener(ImgClickListener listener) {
        mClicklistener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface ImgClickListener {

        void onPicClick(int position);
    }
}
