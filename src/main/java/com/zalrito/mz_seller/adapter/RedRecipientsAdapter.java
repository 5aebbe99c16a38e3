/*
 * Shows one row per RedCustomerInfo. Each row has the avatar loaded through GlideUtils, the name,
 * the amount formatted to two decimals with a 元 suffix, and a shortened claim time.
 * onBindViewHolder hides the divider under the last row only. setData replaces the list without
 * any notify call, so refreshing the RecyclerView is left to the caller.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.RedCustomerInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 红包领取人信息
 */

public class RedRecipientsAdapter extends RecyclerView.Adapter<RedRecipientsAdapter.ViewHolder> {

    private List<RedCustomerInfo> mRecipientsList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The pattern "#0.00" keeps at least one integer digit and exactly two decimals, so 5 renders
     * as "5.00" and 0.5 as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    public RedRecipientsAdapter(Context context, List<RedCustomerInfo> recipientsList) {
        mRecipientsList = recipientsList;
        mContext = context;
        // inflater is created only for a non-null context; onCreateViewHolder uses it for every
        // row.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_red_bag_recipients, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Binds any ButterKnife-annotated members of the holder to the row view; the holder's
        // constructor has already assigned its views with findViewById.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the last position hides the divider. Every other row sets it back to VISIBLE
        // because holders are recycled across positions.
        if (position == mRecipientsList.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        RedCustomerInfo redCustomerInfo = mRecipientsList.get(position);
        String addTime = redCustomerInfo.getAddTime();
        String customerPic = redCustomerInfo.getCustomerPic();
        String customerName = redCustomerInfo.getCustomerName();
        double receiveMoney = redCustomerInfo.getReceiveMoney();

        holder.tvDealerName.setText(customerName);
        holder.tvPrice.setText(df.format(receiveMoney)+"元");
        GlideUtils.display(mContext, holder.ivUserImage, customerPic);
        // The time is shortened only when it contains a space; otherwise tvDate keeps whatever
        // text the holder already had. For a 19-character "YYYY-MM-DD hh:mm:ss" value, characters
        // 5 to 15 give "MM-DD hh:mm", which drops the year and the seconds.
        if (addTime.contains(" ")){
            String dates = addTime.substring(5, 16);
            holder.tvDate.setText(dates);
        }

    }

    public void setData(List<RedCustomerInfo> recipientsList) {
        mRecipientsList = recipientsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mRecipientsList == null ? 0 : mRecipientsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUserImage;
        TextView tvDealerName;
        TextView tvDate;
        TextView tvPrice;
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.iv_user_image);
            tvDealerName = itemView.findViewById(R.id.tv_dealer_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            viewLine = (View) itemView.findViewById(R.id.view_line);
        }
    }
}
