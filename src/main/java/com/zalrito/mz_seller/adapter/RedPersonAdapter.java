/*
 * Shows the avatars of people who claimed a red packet, one per ListBean, loading each entry's
 * customer picture through GlideUtils. Any avatar tap calls the single RedPersonClickListener
 * without a position. RedHeadAdapter turns that call into a packet-level person click.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.util.List;

public class RedPersonAdapter extends RecyclerView.Adapter<RedPersonAdapter.HeadViewHolder>{

    private List<RedStateDealerInfo.ListBean> mRedPersonList;
    private LayoutInflater inflater;
    private Context mContext;
    private RedPersonClickListener mClickListener;

    public RedPersonAdapter(Context context,List<RedStateDealerInfo.ListBean> redPersonList) {
        mContext = context;
        mRedPersonList = redPersonList;
        // The inflater exists only for a non-null context, and onCreateViewHolder needs it.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_person,parent,false);
        return new HeadViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(HeadViewHolder holder, int position) {
        // position stays in range because getItemCount reports the list size.
        final RedStateDealerInfo.ListBean listBean = mRedPersonList.get(position);
        final String customerPic = listBean.getCustomerPic();
        GlideUtils.display(this.mContext,holder.ivUserImage,customerPic);

        //点击事件
        holder.ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null ) {
                    // No index is passed, so every avatar triggers the same callback.
                    mClickListener.onRedUserClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero avatars instead of failing.
        return mRedPersonList == null ? 0 : mRedPersonList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder{

        CircleImageView ivUserImage;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ivUserImage = (CircleImageView) itemView.findViewById(R.id.iv_user_image);
        }
    }

    /**
     * The listener is read at click time, so it may be registered after setAdapter, as
     * RedHeadAdapter does.
     */
    public void setOnRedClickListener(RedPersonClickListener listener) {
        mClickListener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface RedPersonClickListener {

        void onRedUserClick();
    }
}
