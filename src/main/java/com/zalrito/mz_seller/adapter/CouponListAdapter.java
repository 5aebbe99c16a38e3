/*
 * Shows coupons as cards with the face value, usage threshold, claimed count and validity dates.
 * setData either replaces the list when statu is 1 or appends the new results to the current list,
 * then redraws every row. onBindViewHolder reads the bean at each position and formats its fields
 * into the card's text views.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.CouponListInfo;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.MyHolder> {

    private List<CouponListInfo.ResultsBean> results;
    private LayoutInflater inflater;

    public CouponListAdapter(Context context, List<CouponListInfo.ResultsBean> results) {
        inflater = LayoutInflater.from(context);
        this.results = results;
    }

    /**
     * Any statu other than 1 appends: 10 rows plus a batch of 10 gives 20. Appending writes into
     * the list object held from the constructor or an earlier setData, which is the caller's own
     * list.
     */
    public void setData(List<CouponListInfo.ResultsBean> results, int statu) {
        if (statu == 1) {
            this.results = results;
        } else {
            this.results.addAll(results);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contentview_coupon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        int usecondition = results.get(position).getUsecondition();
        String starttime = results.get(position).getStarttime();
        String endtime = results.get(position).getEndtime();
        // Dates are shown only when both times are present and contain a space. The part before
        // the space has its dashes turned into dots.
        if (starttime != null && endtime != null) {
            if (starttime.contains(" ") && endtime.contains(" ")) {
                String startDay = starttime.substring(0, starttime.indexOf(" "));
                String endDay = endtime.substring(0, endtime.indexOf(" "));
                String replaceStart = startDay.replace("-", ".");
                String replaceEndDay = endDay.replace("-", ".");
                holder.tvCouponTime.setText(replaceStart + "—" + replaceEndDay);
            }
        }
        // A threshold of 0 shows the no-threshold label; otherwise, for example, 50 shows 满50元使用.
        if (usecondition == 0) {
            holder.tvDIscountFull.setText("无门槛使用");
        } else {
            holder.tvDIscountFull.setText("满" + usecondition + "元使用");
        }
        // The empty-string prefix turns the int into text, because TextView.setText with a bare
        // int would treat it as a resource id.
        holder.tvDIscountMoney.setText("" + results.get(position).getParvalue());
        holder.tvDIscountCount.setText("已领取" + results.get(position).getPullnum() + "张");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return results == null ? 0 : results.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvDIscountMoney;
        TextView tvDIscountFull;
        TextView tvDIscountCount;
        TextView tvCouponTime;

        /**
         * Field names follow the text each view shows, not the layout ids they are looked up by.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvDIscountMoney = (TextView) itemView.findViewById(R.id.tv_pipi);
            tvDIscountFull = (TextView) itemView.findViewById(R.id.tv_pipi1);
            tvDIscountCount = (TextView) itemView.findViewById(R.id.tv_pipi2);
            tvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
        }
    }
}
