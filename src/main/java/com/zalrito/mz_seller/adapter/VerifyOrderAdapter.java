/*
 * Shows the store's orders for redemption, one row per order, with the commodity name and image,
 * order and consumption times, a status label and an action button. setData either replaces or
 * extends the shared list and then redraws everything. onBindViewHolder picks each row's labels,
 * colours and button behaviour from orderstatus. Clicks leave through the ItemOnClickListener that
 * the host registers with setOnClickListener. The call button reports the row's customer id. The
 * treat button reaches itemViewClick only for orders with status 1.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;

import java.util.List;

/**
 * 核销订单
 */

public class VerifyOrderAdapter extends RecyclerView.Adapter<VerifyOrderAdapter.MyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<VerifyOrderInfo.ResultsBean> verifyList;
    /**
     * Stays null until setOnClickListener is called. Every click handler checks it first, so taps
     * before registration are ignored.
     */
    public ItemOnClickListener mClickListener;

    public VerifyOrderAdapter(Context context, List<VerifyOrderInfo.ResultsBean> list) {
        // The context is used directly here, so unlike the other list adapters a null context
        // fails at construction.
        inflater = LayoutInflater.from(context);
        mContext = context;
        verifyList = list;

    }

    /**
     * A statu of 1 makes the given list the adapter's list. Any other value appends it to the
     * current list, so 10 rows plus a page of 10 gives 20. Appending changes the very list object
     * the adapter was last given, which the caller may still hold. In both cases
     * notifyDataSetChanged redraws every row.
     */
    public void setData(List<VerifyOrderInfo.ResultsBean> list, int statu) {
        if (statu == 1) {
            verifyList = list;
        } else {
            verifyList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * holder 的点击事件
     */
    public interface ItemOnClickListener{
        void itemViewClick();
        /**
         * Gets the customerid of the row whose call button was tapped.
         */
        void onCallClick(int customerId);
    }

    public void setOnClickListener(ItemOnClickListener itemOnClickListener){
        this.mClickListener = itemOnClickListener;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_verify_order, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        VerifyOrderInfo.ResultsBean resultsBean = verifyList.get(position);

        final String commodityname = resultsBean.getCommodityname();
        String commodityimg = resultsBean.getCommodityimg();
        int orderstatus = resultsBean.getOrderstatus();
        String usetimeStr = resultsBean.getUsetimeStr();
        // Declared final so the call-button listener below can capture this row's value.
        final int customerid = resultsBean.getCustomerid();
        String createTimeStr = resultsBean.getCreateTimeStr();

        holder.tvShopName.setText(commodityname);
        holder.tvCreatTime.setText("下单时间： " + createTimeStr);

        // A null or empty usetimeStr shows "unknown" (未知) instead of a consumption time.
        if (usetimeStr != null&&!TextUtils.isEmpty(usetimeStr)){
            holder.tvFinishTime.setText("消费时间： "+usetimeStr);
        } else {
            holder.tvFinishTime.setText("消费时间： 未知");
        }

        Glide.with(mContext)
                .load(commodityimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.bg_loading_fail)
                .into(holder.ivGoods);

        // A new listener is attached on every bind, so a recycled holder always reports the
        // customer now shown in it, not the one it showed before.
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onCallClick(customerid);
                }
            }
        });

        //复用的条目先清除之前的处理点击事件
        holder.tvTreat.setOnClickListener(null);

        // Because the treat listener was cleared just above, only status 1 ("awaiting store
        // visit", 待到店) reattaches one, and only those rows respond on the treat button. Status -1
        // shows awaiting payment with a gray button and hides the finish time. Statuses 2, 3 and 5
        // show consumed, 4 shows refunded, and all four show the finish time.
        if (orderstatus == -1) {
            holder.tvTreat.setText("待付款");
            holder.tvState.setText("新订单");
            holder.tvState.setTextColor(Color.parseColor("#FF4F4F"));
            holder.tvFinishTime.setVisibility(View.GONE);
            holder.tvTreat.setBackgroundResource(R.drawable.shape_verify_order_gray);
        } else if (orderstatus == 1) {
            holder.tvTreat.setBackgroundResource(R.drawable.shape_verify_order_orange);
            holder.tvTreat.setText("处理订单");
            holder.tvState.setText("待到店");
            holder.tvState.setTextColor(Color.parseColor("#FF4F4F"));
            holder.tvFinishTime.setVisibility(View.GONE);
            // The orange button and this listener together mark the only actionable state.
            holder.tvTreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.itemViewClick();
                    }

                }
            });
        } else if (orderstatus == 2) {
            holder.tvTreat.setText("处理完成");
            holder.tvState.setTextColor(Color.parseColor("#888888"));
            holder.tvState.setText("已消费");
            holder.tvFinishTime.setVisibility(View.VISIBLE);
            holder.tvTreat.setBackgroundResource(R.drawable.shape_verify_order_gray);
        } else if (orderstatus == 3 || orderstatus == 5) {
            holder.tvTreat.setText("处理完成");
            holder.tvState.setText("已消费");
            holder.tvState.setTextColor(Color.parseColor("#888888"));
            holder.tvTreat.setBackgroundResource(R.drawable.shape_verify_order_gray);
            holder.tvFinishTime.setVisibility(View.VISIBLE);
        } else if (orderstatus == 4) {
            holder.tvTreat.setText("处理完成");
            holder.tvState.setText("已退款");
            holder.tvState.setTextColor(Color.parseColor("#888888"));
            holder.tvTreat.setBackgroundResource(R.drawable.shape_verify_order_gray);
            holder.tvFinishTime.setVisibility(View.VISIBLE);
        }

        //如果是最后一项则影藏掉线
        if (position == verifyList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return verifyList == null ? 0 : verifyList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlContent;
        ImageView ivGoods;
        TextView tvShopName;
        TextView tvCreatTime;
        TextView tvFinishTime;
        TextView tvState;
        TextView tvCall;
        TextView tvTreat;
        View viewLine;

        public MyHolder(View itemView) {
            super(itemView);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvCreatTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tvFinishTime = (TextView) itemView.findViewById(R.id.tv_finsh_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvCall = (TextView) itemView.findViewById(R.id.tv_call);
            tvTreat = (TextView) itemView.findViewById(R.id.tv_treat);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
