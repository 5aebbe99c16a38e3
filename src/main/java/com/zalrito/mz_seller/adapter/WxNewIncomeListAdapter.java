/*
 * Shows payment income rows for one of two payment kinds, chosen by mTypeOne when the adapter is
 * built. Each row shows the payer's avatar, the merchant's amount as "+0.00", a label naming the
 * payment kind, and a nickname-and-time line. A tap forwards the order's fields, including
 * integralbuy, with a fixed type of 1 to the WxIncomeClickListener set through
 * setOnWxIncomeClickListener. The list is shared with the caller, and setData swaps it without
 * refreshing.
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

/**
 * 微信支付的明细列表
 */

public class WxNewIncomeListAdapter extends RecyclerView.Adapter<WxNewIncomeListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DayNewOrderInfos> mMoneyList;
    private WxIncomeClickListener mOnclickListener;
    /**
     * Formats with exactly two decimals: 7 becomes "7.00" and 0.456 is rounded to two places.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Fixed for the adapter's lifetime and applied to every row. A value of 1 labels rows as
     * discounted checkout (优惠买单); any other value labels them as payment code (收钱码).
     */
    private int mTypeOne;

    public WxNewIncomeListAdapter(Context context, List<DayNewOrderInfos> moneyList, int typeOne) {
        this.mContext = context;
        this.mTypeOne = typeOne;
        this.mMoneyList = moneyList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The values below are final so the click listener created in this bind captures this
        // order's data.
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
        // Read from getIntegralbuy and passed as the last argument of onItemClick.
        final double integralbuymoney = dayOrderInfos.getIntegralbuy();

        String mMoney = df.format(merchantamount);

        // The label is set on every bind, so recycled rows always match mTypeOne.
        if (mTypeOne == 1) {
            holder.tvStates.setText("优惠买单");
        } else {
            holder.tvStates.setText("收钱码");
        }

        //如果是最后一个分割线则影藏
        if (position == mMoneyList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Rebuilt on every bind so the captured values belong to the row now shown. The type
        // argument is always 1.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    mOnclickListener.onItemClick(headimg, nickname, code, paytime, 1, merchantamount, payway, customercouponmoney, totalprice, paymoney,integralbuymoney);
                }
            }
        });

        Glide.with(mContext)
                .load(headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.bg_loading_fail)
                .crossFade()
                .into(holder.ivStates);

        holder.tvMoney.setText("+" + mMoney);

        // Keeps what follows the first space: "x 09:15:00" becomes "09:15:00", shown as
        // nickname在09:15:00付款. A null paytime, or one without a space, leaves this text unchanged.
        if (paytime != null && paytime.contains(" ")) {
            String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
            holder.tvContent.setText(nickname + "在" + minutes + "付款");
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wx_income_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for rows to redraw.
     */
    public void setData(List<DayNewOrderInfos> orderlist) {
        mMoneyList = orderlist;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMoneyList == null ? 0 : mMoneyList.size();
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

    public void setOnWxIncomeClickListener(WxIncomeClickListener listener) {
        this.mOnclickListener = listener;
    }

    /**
     * Same callback shape as the WeChat income adapter's listener, with one extra trailing value,
     * integralBuyMoney, taken from the row's integralbuy.
     */
    public interface WxIncomeClickListener {
        /**
         * 点击条目的时候回调
         *
         * @param code                 订单号
         * @param merchantamount       商家收到的金额
         */
        void onItemClick(String headimg, String nickName, String code, String paytime, int type, double merchantamount, int payway, double customercouponmoney, double totalprice, double paymoney,double integralBuyMoney);
    }

}
