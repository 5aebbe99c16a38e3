/*
 * Supplies a single-row section for a vlayout DelegateAdapter that shows the first coupon of the
 * list passed to the constructor. onCreateLayoutHelper gives the section a linear layout and
 * onCreateViewHolder inflates the coupon row. onBindViewHolder fills the amount, the claimed count
 * and the usage condition from element 0, or hides the coupon block when the list is empty. Only
 * the list reference is stored, so changes the caller makes to that list appear on the next bind.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CouponListInfo;

import java.util.List;

public class RedReceivedAdapter extends DelegateAdapter.Adapter<RedReceivedAdapter.TbHighViewHolder> {

    private Context context;
    /**
     * Shared with the caller; onBindViewHolder only ever reads element 0.
     */
    private List<CouponListInfo.ResultsBean> mRecList;

    private RedClickListener mClickListener;

    public RedReceivedAdapter(Context context, List<CouponListInfo.ResultsBean> recList) {
        this.context = context;
        mRecList = recList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public TbHighViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_recived, parent, false);
        return new TbHighViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TbHighViewHolder holder, int position) {
        // getItemCount is fixed at 1, so a list of any nonzero length shows the same first coupon.
        // An empty list hides llCoupon with GONE, so the row takes no space.
        if (mRecList.size() > 0) {
            // This is set back to VISIBLE because a recycled holder may still be GONE from an
            // earlier bind of an empty list.
            holder.llCoupon.setVisibility(View.VISIBLE);
            CouponListInfo.ResultsBean resultsBean = mRecList.get(0);
            int parvalue = resultsBean.getParvalue();//优惠金额
            int pullsnum = resultsBean.getPullnum();//优惠张数
            int usecondition = resultsBean.getUsecondition();
            holder.tvDiscountMoney.setText(parvalue + "");
            holder.tvDiscountCount.setText("已领取" + pullsnum + "张");
            holder.tvDiscountFull.setText(usecondition + "");
            // A usecondition of 0 means there is no spending threshold, so parvalue 10 gives
            // "无门槛10元". Any other value, such as 100, gives "满100元使用".
            if (usecondition == 0) {
                holder.tvDiscountFull.setText("无门槛" + parvalue + "元");
            } else {
                holder.tvDiscountFull.setText("满" + usecondition + "元使用");
            }
        } else {
            holder.llCoupon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, even for an empty list; the row's content is then
        // hidden rather than the row removed.
        return 1;
    }

    public void setOnRedClickListener(RedClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Looks up the row's four views by id once per inflated row, so binding does not search the
     * view tree again.
     */
    public class TbHighViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llCoupon;
        TextView tvDiscountMoney;
        TextView tvDiscountFull;
        TextView tvDiscountCount;

        public TbHighViewHolder(View itemView) {
            super(itemView);
            llCoupon = itemView.findViewById(R.id.ll_coupon);
            tvDiscountMoney = itemView.findViewById(R.id.tv_discount_money);
            tvDiscountFull = itemView.findViewById(R.id.tv_discount_full);
            tvDiscountCount = itemView.findViewById(R.id.tv_discount_count);
        }
    }

    public interface RedClickListener {
        void onPersonClick();
    }

}
