/*
 * Shows one day's WeChat-paid orders as income rows. Each row has the payer's avatar, the
 * merchant's amount with a plus sign and two decimals, and a line saying who paid at what time of
 * day. Tapping a row passes every field the row read, plus a fixed type of 1, to the
 * WxIncomeClickListener set through setOnWxIncomeClickListener. setData swaps the list without
 * refreshing, so the caller notifies the adapter itself.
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

/**
 * 微信支付的明细列表
 */

public class WxComeListAdapter extends RecyclerView.Adapter<WxComeListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DayOrderInfos> mMoneyList;
    private WxIncomeClickListener mOnclickListener;
    /**
     * The pattern "0.00" always prints two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private  DecimalFormat df = new DecimalFormat("0.00");

    public WxComeListAdapter(Context context, List<DayOrderInfos> moneyList) {
        this.mContext = context;
        this.mMoneyList = moneyList;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The fields below are final so the row's click listener can capture this order's values
        // at bind time.
        DayOrderInfos dayOrderInfos = mMoneyList.get(position);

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

        //如果是最后一个分割线则影藏
        if (position == mMoneyList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // A new listener per bind keeps a recycled row from reporting the order it showed before.
        // The type argument is always 1 here.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null){
                    mOnclickListener.onItemClick(headimg,nickname,code,paytime,1,merchantamount,payway,customercouponmoney,totalprice,paymoney);
                }
            }
        });

        // The avatar is center-cropped, cross-faded in, cached on disk, and replaced by the
        // load-fail image on error.
        Glide.with(mContext)
                .load(headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.bg_loading_fail)
                .crossFade()
                .into(holder.ivStates);

        // A merchantamount of 12.5 is shown as "+12.50".
        holder.tvMoney.setText("+" + mMoney);

        // Only the part after the first space is kept. A paytime of "x 12:30:00" gives "12:30:00",
        // shown as nickname在12:30:00付款. If paytime is null or has no space, this text is not set
        // during this bind.
        if (paytime != null && paytime.contains(" ")) {
            String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
            holder.tvTime.setText(nickname + "在" + minutes + "付款");
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wx_income_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<DayOrderInfos> orderlist) {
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

    public void setOnWxIncomeClickListener(WxIncomeClickListener listener) {
        this.mOnclickListener = listener;
    }

    /**
     * Implementations receive the values in the order passed from onBindViewHolder, so adding or
     * reordering parameters means changing that call too.
     */
    public interface WxIncomeClickListener {
        /**
         * 点击条目的时候回调
         *
         * @param code                订单号
         * @param merchantamount      商家收到的金额
         */
        void onItemClick(String headimg, String nickName, String code, String paytime, int type, double merchantamount, int payway,double customercouponmoney,double totalprice,double paymoney);
    }

}
