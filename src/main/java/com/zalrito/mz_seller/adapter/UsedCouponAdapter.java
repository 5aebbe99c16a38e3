/*
 * Shows coupon usage records in a RecyclerView, one row per record, with the customer's nickname
 * and avatar, the dealer the coupon came from, and whether it was used. The list is given at
 * construction or swapped in through setData. getItemCount and onBindViewHolder both read that one
 * shared list, so a swapped list is drawn only after the caller notifies the adapter.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.util.List;

/**
 * 使用优惠券
 */

public class UsedCouponAdapter extends RecyclerView.Adapter<UsedCouponAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<UsedCouponsInfo.ResultsBean> mUsedCouponList;


    public UsedCouponAdapter(Context context, List<UsedCouponsInfo.ResultsBean> usedCouponList) {
        mUsedCouponList = usedCouponList;
        mContext = context;
        if (mContext != null) {
            // onCreateViewHolder inflates rows with this inflater, so the adapter needs a non-null
            // context before any row is created.
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_used_coupons, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UsedCouponsInfo.ResultsBean resultsBean = mUsedCouponList.get(position);

        String customernickname = resultsBean.getCustomernickname();
        String customerheadimg = resultsBean.getCustomerheadimg();
        int usestatus = resultsBean.getUsestatus();
        String dealername = resultsBean.getDealername();

        holder.tvUerName.setText(customernickname);
        holder.tvSource.setText("来源：" + dealername);
        // A usestatus of 0 shows "not used" (未使用); every other value, not just 1, shows "used"
        // (已使用) in the other colour. Both branches set the text and the colour, so a recycled row
        // never keeps the previous row's look.
        if (usestatus == 0) {
            holder.tvState.setText("未使用");
            holder.tvState.setTextColor(Color.parseColor("#FF2643"));
        } else {
            holder.tvState.setTextColor(Color.parseColor("#1A1A1A"));
            holder.tvState.setText("已使用");
        }

        // Glide loads the avatar, keeps it in its disk cache, and falls back to the load-fail
        // image if the request fails.
        Glide.with(mContext)
                .load(customerheadimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.bg_loading_fail)
                .into(holder.ivUserImage);

        // The divider is hidden only under the last row. With 5 records, position 4 hides it and
        // positions 0 to 3 show it. Both branches are needed because holders move between
        // positions.
        if (position == mUsedCouponList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This only swaps the reference and does not refresh the view, so the caller has to call a
     * notify method afterwards.
     */
    public void setData(List<UsedCouponsInfo.ResultsBean> businessList) {
        mUsedCouponList = businessList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mUsedCouponList == null ? 0 : mUsedCouponList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserImage;
        TextView tvUerName;
        TextView tvSource;
        TextView tvState;
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserImage = (CircleImageView) itemView.findViewById(R.id.iv_user_image);
            tvUerName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
