/*
 * Lists coupons, one row per CouponListInfo.ResultsBean, each showing the value, usage rule,
 * claimed and total counts, validity dates and a status style. onCreateViewHolder inflates the row
 * and calls ButterKnife.bind on the holder, whose constructor has already found its views by id.
 * onBindViewHolder copies the bean's fields into finals so that the row's click listener can hand
 * them all to the listener from setOnCouponClickListener. setData only swaps the list reference
 * and makes no notify call.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CouponListInfo;

import java.util.List;

public class CouponAllAdapter extends RecyclerView.Adapter<CouponAllAdapter.ViewHolder> {

    private List<CouponListInfo.ResultsBean> mCouponList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnCouponClickListener mListener;

    /**
     * The inflater is created only when a context is passed in.
     */
    public CouponAllAdapter(Context context, List<CouponListInfo.ResultsBean> couponList) {
        this.mCouponList = couponList;
        this.mContext = context;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon_all_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Binding happens after the holder's constructor has already looked up every view by id.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CouponListInfo.ResultsBean resultsBean = mCouponList.get(position);
        // The last coupon hides its divider and every other row shows it; both cases are set
        // because holders are recycled.
        if (position == mCouponList.size() - 1) {
            holder.bgLine.setVisibility(View.GONE);
        } else {
            holder.bgLine.setVisibility(View.VISIBLE);
        }
        // The fields are copied into finals so that the click listener created below can pass them
        // on unchanged.
        final int id = resultsBean.getId();
        final int couponsStatus = resultsBean.getCouponsStatus();
        final int parvalue = resultsBean.getParvalue();
        final int usecondition = resultsBean.getUsecondition();
        final String starttime = resultsBean.getStarttime();
        final String endtime = resultsBean.getEndtime();
        final int limitnum = resultsBean.getLimitnum();
        final int couponsnum = resultsBean.getCouponsnum();
        final double reta = resultsBean.getReta();
        final String couponsname = resultsBean.getCouponsname();

        // Keeps only the part of each time before its first space and turns dashes into dots, so a
        // value shaped like yyyy-MM-dd HH:mm becomes yyyy.MM.dd. If either time lacks a space, the
        // validity text is not set.
        if (starttime.contains(" ") && endtime.contains(" ")) {
            String startDay = starttime.substring(0, starttime.indexOf(" "));
            String endDay = endtime.substring(0, endtime.indexOf(" "));
            String replaceStart = startDay.replace("-", ".");
            String replaceEndDay = endDay.replace("-", ".");
            holder.tvTakeTime.setText("有效期：" + replaceStart + "—" + replaceEndDay);
        }

        // A use condition of 0 gives the flat-reduction label with the face value. Otherwise the
        // label pairs threshold and value: usecondition 100 and parvalue 20 read 满100减20.
        if (usecondition == 0) {
            holder.tvCouponType.setText("立减" + parvalue + "元");
        } else {
            holder.tvCouponType.setText("满" + usecondition + "减" + parvalue);
        }
        holder.tvCouponMoney.setText("¥" + resultsBean.getParvalue());
        // Shows the claimed count from getPullnum next to the total from getCouponsnum, separated
        // by a bar.
        holder.tvCouponNum.setText("已领取" + resultsBean.getPullnum() + "张" + "|" + "总量" + resultsBean.getCouponsnum() + "张");
        holder.rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the row index and every copied field in the order declared by
                    // OnCouponClickListener.
                    mListener.onItemClick(position, id, usecondition, parvalue, starttime, endtime, couponsnum, limitnum, couponsStatus, couponsname, reta);
                }
            }
        });

        // Status 1 hides the stamp image and uses the red tag with dark text. Status 2 and every
        // other value grey the row and show a stamp image: bg_coupon_complete for 2 and
        // bg_coupon_end otherwise, each with its own state text. Each branch sets every styled
        // view, because holders are recycled.
        if (couponsStatus == 1) {
            holder.ivCouponState.setVisibility(View.GONE);
            holder.tvCouponType.setTextColor(Color.parseColor("#FF4F4F"));
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_coupon_state_red);
            holder.tvState.setText("领取中");
            holder.tvCouponMoney.setTextColor(Color.parseColor("#1A1A1A"));
            holder.tvState.setTextColor(Color.parseColor("#1A1A1A"));
            holder.tvCouponNum.setTextColor(Color.parseColor("#1E1E1E"));
        } else if (couponsStatus == 2) {
            holder.tvCouponMoney.setTextColor(Color.parseColor("#BABABA"));
            holder.tvState.setTextColor(Color.parseColor("#BABABA"));
            holder.ivCouponState.setVisibility(View.VISIBLE);
            holder.ivCouponState.setBackgroundResource(R.drawable.bg_coupon_complete);
            holder.tvCouponType.setTextColor(Color.parseColor("#BABABA"));
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_coupon_state_gray);
            holder.tvState.setText("已领完");
            holder.tvCouponNum.setTextColor(Color.parseColor("#BABABA"));
        } else {
            holder.tvCouponMoney.setTextColor(Color.parseColor("#BABABA"));
            holder.tvState.setTextColor(Color.parseColor("#BABABA"));
            holder.ivCouponState.setVisibility(View.VISIBLE);
            holder.ivCouponState.setBackgroundResource(R.drawable.bg_coupon_end);
            holder.tvCouponType.setTextColor(Color.parseColor("#BABABA"));
            holder.tvCouponType.setBackgroundResource(R.drawable.shape_coupon_state_gray);
            holder.tvState.setText("已结束");
            holder.tvCouponNum.setTextColor(Color.parseColor("#BABABA"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public void setData(List<CouponListInfo.ResultsBean> couponListt) {
        this.mCouponList = couponListt;
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Finds each row view by id; the divider is kept as a plain View because only its visibility
     * changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponMoney;
        TextView tvState;
        ImageView ivCouponState;
        TextView tvCouponType;
        RelativeLayout rlCoupon;
        TextView tvCouponNum;
        TextView tvTakeTime;
        View bgLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCouponMoney = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            ivCouponState = (ImageView) itemView.findViewById(R.id.iv_coupon_state);
            tvCouponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tvCouponNum = (TextView) itemView.findViewById(R.id.tv_coupon_num);
            tvTakeTime = (TextView) itemView.findViewById(R.id.tv_take_time);
            rlCoupon =  (RelativeLayout)itemView.findViewById(R.id.rl_coupon);
            bgLine = itemView.findViewById(R.id.bg_line);
        }
    }

    /**
     * Receives the tapped row's index followed by every field copied from its bean at bind time.
     */
    public interface OnCouponClickListener{
        void onItemClick(int position,int id,int usecondition, int parvalue,String starttime,String endtime,int couponsnum,int limitnum,int couponsStatus,String couponsname,double reta);
    }
}
