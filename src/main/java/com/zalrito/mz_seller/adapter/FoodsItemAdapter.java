/*
 * Lists a seller's goods in a RecyclerView, one card per GoodsCondition.ResultsBean. Binding
 * copies the item's name, image id, monthly sales, update time and first SKU price into the card
 * and turns the numeric status into a coloured label. A tap on the card's detail area passes the
 * status, code and id to the OnCouponClickListener when one is set. setData swaps the backing list
 * but leaves notifying the RecyclerView to the caller.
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
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.utils.glide.GlideUtils;

import java.util.List;

public class FoodsItemAdapter extends RecyclerView.Adapter<FoodsItemAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsCondition.ResultsBean> mCouponList;
    private LayoutInflater inflater;
    private OnCouponClickListener mListener;
    public FoodsItemAdapter(Context context, List<GoodsCondition.ResultsBean> couponList) {
        this.mCouponList = couponList;
        this.mContext = context;
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item layout's parameters and
        // leaves adding the view to RecyclerView.
        final View view = inflater.inflate(R.layout.item_manager_foods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodsCondition.ResultsBean resultsBean = mCouponList.get(position);
        String updateTimeStr = resultsBean.getUpdateTimeStr();
        final String spuImgId = resultsBean.getSpuImgId();
        final int spuId = resultsBean.getSpuId();
        final String spuName = resultsBean.getSpuName();
        final int spuStatus = resultsBean.getSpuStatus();
        int saleNum = resultsBean.getSaleNum();
        final String spuCode = resultsBean.getSpuCode();
        // The label is the monthly-sales prefix followed by the count, so a saleNum of 35 gives
        // "月售35份".
        holder.tvSell.setText("月售" + saleNum + "份");
        // Status 1 gets an orange pending-launch label, 2 a red online label, and 3 a grey
        // taken-down label. Any other value, such as 0 or 4, falls through to the grey
        // failed-review label.
        if (spuStatus == 1) {
            holder.tvState.setTextColor(Color.parseColor("#FFB54B"));
            holder.tvState.setText("待上线");
        }else if (spuStatus == 2) {
            holder.tvState.setTextColor(Color.parseColor("#FE4D5F"));
            holder.tvState.setText("已上线");
        }else if (spuStatus == 3) {
            holder.tvState.setTextColor(Color.parseColor("#888888"));
            holder.tvState.setText("已下架");
        }else {
            holder.tvState.setTextColor(Color.parseColor("#888888"));
            holder.tvState.setText("审核不通过");
        }
        // Only the first SKU's price is shown, so each item needs a non-empty SKU list or get(0)
        // throws.
        double sellPrice = resultsBean.getSkus().get(0).getSellPrice();
        holder.tvTime.setText(updateTimeStr);
        holder.tvName.setText(spuName);
        // Concatenating with an empty string prints the double the way Java renders it, so 12
        // shows as "12.0" and 12.5 as "12.5".
        holder.tvMoney.setText(sellPrice + "");
        GlideUtils.display(mContext, holder.ivFoods, spuImgId);

        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the final values captured at bind time, which is the data of
                // the item this row last showed.
                if (mListener!=null){
                    mListener.onItemClick(spuStatus,spuCode,spuId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCouponList == null ? 0 : mCouponList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoods;
        TextView tvName;
        TextView tvState;
        TextView tvSell;
        View viewLine;
        TextView tvMoney;
        TextView tvTime;
        RelativeLayout rlDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            ivFoods = (ImageView) itemView.findViewById(R.id.iv_foods);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvSell = (TextView) itemView.findViewById(R.id.tv_sell);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            viewLine = (View)itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Replaces the backing list without any notify call, so the rows change on screen only after
     * the caller notifies the adapter.
     */
    public void setData(List<GoodsCondition.ResultsBean> couponListt) {
        this.mCouponList = couponListt;
    }
    public void setOnCouponClickListener(OnCouponClickListener listener) {
        mListener = listener;
    }

    public interface OnCouponClickListener {
        void onItemClick(int spuStatus, String spuCode, int spuId);
    }
}
