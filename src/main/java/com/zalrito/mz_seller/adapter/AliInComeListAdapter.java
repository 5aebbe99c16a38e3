/*
 * RecyclerView adapter for one day's payment orders held as DayOrderInfos. Each bind loads the
 * payer's avatar with Glide, shows the merchant amount as "+" and two decimals, and writes
 * "nickname在time付款" from the pay time. A tap on the row forwards that row's fields to the
 * AliIncomeClickListener with type fixed at 1. setData swaps the list without notifying.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.DayOrderInfos;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class AliInComeListAdapter extends RecyclerView.Adapter<AliInComeListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<DayOrderInfos> mMoneyList;
    /**
     * Two fixed decimals: 8 becomes "8.00" and 8.456 becomes "8.46".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * May stay null; taps are then ignored.
     */
    private AliIncomeClickListener mOnclickListener;
    private Context mContext;

    public AliInComeListAdapter(Context context, List<DayOrderInfos> moneyList) {
        this.mContext = context;
        this.mMoneyList = moneyList;
        // The inflater exists only for a non-null context, and onCreateViewHolder uses it without
        // a check.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DayOrderInfos dayOrderInfos = mMoneyList.get(position);
        // Values are copied into finals so the click handler below reports this row's data even
        // after the list changes.
        final String headimg = dayOrderInfos.getHeadimg();
        final String nickname = dayOrderInfos.getNickname();
        final String paytime = dayOrderInfos.getPaytime();
        final int payway = dayOrderInfos.getPayway();
        final String code = dayOrderInfos.getCode();
        final double merchantamount = dayOrderInfos.getMerchantamount();
        final double customercouponmoney = dayOrderInfos.getCustomercouponmoney();
        final double totalprice = dayOrderInfos.getTotalprice();
        final double paymoney = dayOrderInfos.getPaymoney();
        String mMoney = df.format(merchantamount);
        // Only the last row hides its divider line.
        if (position == mMoneyList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, replacing the one from the holder's previous
        // row.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    // Type is always 1 from this adapter.
                    mOnclickListener.onItemClick(headimg, nickname, code, paytime, 1, merchantamount, payway, customercouponmoney, totalprice, paymoney);
                }
            }
        });
        //头像
        Glide.with(mContext)
                .load(headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.bg_loading_fail)
                .crossFade()
                .into(holder.ivStates);
        // For example, a merchantamount of 25 shows "+25.00".
        holder.tvMoney.setText("+" + mMoney);
        // show only the time part after the space
        if (paytime != null && paytime.contains(" ")) {
            // Everything after the first space is kept: "d 14:05:33" gives "14:05:33". Without a
            // space, tvTime keeps its previous text.
            String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
            holder.tvTime.setText(nickname + "在" + minutes + "付款");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.item_ali_income_list, arg0,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Replaces the reference only; the caller must notify the adapter.
     */
    public void setData(List<DayOrderInfos> orderlist){
        this.mMoneyList = orderlist;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size() is called on it before the check.
        return mMoneyList.size() == 0 ? 0 : mMoneyList.size();
    }

    /**
     * Set this before rows are tapped; binding reads the field at click time, so a later set also
     * works.
     */
    public void setOnAliIncomeClickListener(AliIncomeClickListener listener) {
        this.mOnclickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivStates;
        TextView tvMoney;
        TextView tvTime;
        TextView tvType;
        RelativeLayout rlDetail;
        View viewLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivStates = (CircleImageView) itemView.findViewById(R.id.iv_states);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }


    /**
     * Receives a tapped row's avatar, name, order code, pay time, type, merchant amount, pay way
     * and the three money fields, in that order.
     */
    public interface AliIncomeClickListener {
        void onItemClick(String headimg, String name, String ordercode, String date, int type, double money, int payway, double customercouponmoney, double totalprice, double paymoney);
    }


}
