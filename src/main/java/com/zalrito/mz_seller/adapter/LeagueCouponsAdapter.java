/*
 * Shows the dealer's coupons as a single-choice list. checkPosition marks the selected row, and
 * the first row starts out selected. Tapping a row moves the selection, reports that coupon's id
 * to the listener and redraws all rows so that exactly one check icon remains.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;

import java.util.List;

public class LeagueCouponsAdapter extends RecyclerView.Adapter<LeagueCouponsAdapter.MyHolder> {

    private LayoutInflater inflater;
 private ItemOnClickListener itemOnClickListener;
    private List<CouponsByDealerInfo.ResultsBean> results;
    /**
     * Index of the checked row; it is 0 before any tap, so the first coupon shows as checked.
     */
    private int checkPosition=0;

    public LeagueCouponsAdapter(Context context, List<CouponsByDealerInfo.ResultsBean> results, ItemOnClickListener itemOnClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.itemOnClickListener = itemOnClickListener;
        this.results = results;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout._recycler_league_coupons, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        holder.tvDiscountPrice.setText(results.get(position).getParvalue());
        // A coupon type of 0 shows its minimum-spend condition, e.g. a condition of 100 gives
        // "满100元使用"; any other type shows the fixed "立减券" label.
        if ( results.get(position).getCouponstype()==0){
            holder.tvFull.setText("满" + results.get(position).getUsecondition() + "元使用");
        }else {
            holder.tvFull.setText("立减券");
        }

        // Every bind compares against checkPosition, so a full redraw clears the old check and
        // sets the new one.
        if (checkPosition == position) {
            holder.ivCheck.setImageResource(R.drawable.check_yes_link);
        } else {
            holder.ivCheck.setImageResource(R.drawable.check_no_link);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null listener. notifyDataSetChanged runs last so that the previously checked
                // row is rebound as unchecked.
                checkPosition=position;
                itemOnClickListener.itemClick(results.get(position).getId());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvDiscountPrice;
        TextView tvFull;
        ImageView ivCheck;

        public MyHolder(View itemView) {
            super(itemView);
            tvDiscountPrice = (TextView) itemView.findViewById(R.id.tv_coupons_price);
            tvFull = (TextView) itemView.findViewById(R.id.tv_discount_full);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    public interface ItemOnClickListener{
       void itemClick(int id);
    }
}
