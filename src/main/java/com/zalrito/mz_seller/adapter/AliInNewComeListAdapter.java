/*
 * RecyclerView adapter for payment orders held as DayNewOrderInfos, split by an order type given
 * at construction. Each row shows a label chosen by that type, the avatar via Glide, "+" and two
 * decimals of the merchant amount, and "nickname在time付款". A tap forwards eleven row values,
 * including the integral-buy amount, to the AliIncomeClickListener with type fixed at 1. The list
 * comes from the constructor or setData and is never notified here.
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
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class AliInNewComeListAdapter extends RecyclerView.Adapter<AliInNewComeListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<DayNewOrderInfos> mMoneyList;
    /**
     * Always two decimals, so 3 shows "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private AliIncomeClickListener mOnclickListener;
    private Context mContext;
    /**
     * Type 1 labels every row "优惠买单"; any other value labels them "收钱码".
     */
    private int mTypeOne;

    public AliInNewComeListAdapter(Context context, List<DayNewOrderInfos> moneyList, int type) {
        this.mContext = context;
        this.mMoneyList = moneyList;
        this.mTypeOne = type;
        // Without a context there is no inflater, and onCreateViewHolder would fail.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each value is held as a final so the click handler captures this row, not the row bound
        // later.
        DayNewOrderInfos dayOrderInfos = mMoneyList.get(position);
        final String headimg = dayOrderInfos.getHeadimg();
        final String nickname = dayOrderInfos.getNickname();
        final String paytime = dayOrderInfos.getPaytime();
        final int payway = dayOrderInfos.getPayway();
        final String code = dayOrderInfos.getCode();
        final double merchantamount = dayOrderInfos.getMerchantamount();
        final double customercouponmoney = dayOrderInfos.getCustomercouponmoney();
        final double totalprice = dayOrderInfos.getTotalprice();
        final double paymoney = dayOrderInfos.getPaymoney();
        // Read from getIntegralbuy and passed on as integralbuymoney.
        final double integralbuymoney = dayOrderInfos.getIntegralbuy();
        String mMoney = df.format(merchantamount);
        if (mTypeOne == 1) {
            holder.tvStates.setText("优惠买单");
        } else {
            holder.tvStates.setText("收钱码");
        }
        // The last row hides its divider; all others show it, which also resets recycled holders.
        if (position == mMoneyList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // Re-set on every bind so a recycled holder reports its current row.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    // Type is always 1, and the eleven values must match the interface order
                    // below.
                    mOnclickListener.onItemClick(headimg, nickname, code, paytime, 1, merchantamount, payway, customercouponmoney, totalprice, paymoney, integralbuymoney);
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
        // For example, a merchantamount of 9.5 shows "+9.50".
        holder.tvMoney.setText("+" + mMoney);
        // show only the time part after the space
        if (paytime != null && paytime.contains(" ")) {
            // Keeps all text after the first space: "d 09:30" gives "09:30". With no space,
            // tvContent is left unchanged.
            String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
            holder.tvContent.setText(nickname + "在" + minutes + "付款");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Uses the same row layout as AliInComeListAdapter, which must therefore hold tv_content
        // and tv_states too.
        View view = inflater.inflate(R.layout.item_ali_income_list, arg0,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Swaps the list reference only; notify afterwards to redraw.
     */
    public void setData(List<DayNewOrderInfos> orderlist) {
        this.mMoneyList = orderlist;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMoneyList == null ? 0 : mMoneyList.size();
    }

    public void setOnAliIncomeClickListener(AliIncomeClickListener listener) {
        this.mOnclickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivStates;
        TextView tvMoney;
        TextView tvContent;
        TextView tvStates;
        RelativeLayout rlDetail;
        View viewLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivStates = (CircleImageView) itemView.findViewById(R.id.iv_states);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvStates = (TextView) itemView.findViewById(R.id.tv_states);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }


    /**
     * Same as AliInComeListAdapter's callback plus a final integralbuymoney argument.
     */
    public interface AliIncomeClickListener {

        void onItemClick(String headimg, String name, String ordercode, String date, int type, double money, int payway, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney);
    }


}
