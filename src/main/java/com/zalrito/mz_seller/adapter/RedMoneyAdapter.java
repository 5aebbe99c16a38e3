/*
 * Renders a user's red packets as rows with a date, the first image, a title, the total amount, a
 * state badge and a share button. The list comes from the constructor or from setData.
 * onBindViewHolder fills each row from the ListBean at its position and wires the row and share
 * taps to an OnUnionClickListener. That listener receives the packet id and, for sharing, the
 * packet status too.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.RedPacketInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class RedMoneyAdapter extends RecyclerView.Adapter<RedMoneyAdapter.ViewHolder> {
    private List<RedPacketInfo.ListBean> mRedPacketList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Always two decimals with at least one integer digit: 0.5 becomes "0.50" and 12 becomes
     * "12.00".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private OnUnionClickListener mListener;

    public RedMoneyAdapter(Context context, List<RedPacketInfo.ListBean> redPacketList) {
        mRedPacketList = redPacketList;
        mContext = context;
        // The inflater exists only for a non-null context, and both onCreateViewHolder and the
        // drawable lookups in onBindViewHolder need the context.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_money, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        //注册Butter Knife
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hides the divider under the last row only, for example position 4 of a five-item list.
        if (position == mRedPacketList.size() - 1) {
            holder.bgLine.setVisibility(View.GONE);
        } else {
            holder.bgLine.setVisibility(View.VISIBLE);
        }

        RedPacketInfo.ListBean listBean = mRedPacketList.get(position);
        String addTime = listBean.getAddTime();
        String month = "";
        String day = "";
        // Month comes from characters 5-6 and day from 8-9, matching a "yyyy-MM-dd..." prefix. A
        // string shorter than 10 characters leaves both date views unset.
        if (addTime.length() >= 10) {
            month = addTime.substring(5, 7);
            day = addTime.substring(8, 10);

            holder.tvDay.setText(day);
            holder.tvMonth.setText(month + "月");
        }

        String title = listBean.getTitle();
        int status = listBean.getStatus();
        String images = listBean.getImages();
        final int packetId = listBean.getPacketId();
        double tMoney = listBean.getTotalAmount();

        holder.tvMoney.setText("" + df.format(tMoney));

        // When several URLs are pipe-separated, only the first is loaded as the row image; "a|b"
        // loads "a".
        if (images.contains("|")) {
            String[] stImages = images.split("\\|");
            List<String> stImagList = Arrays.asList(stImages);
            //获取第一张图片
            String imgurl = stImagList.get(0);

            GlideUtils.display(this.mContext, holder.ivShopLogo, imgurl);
        }else {
            GlideUtils.display(this.mContext, holder.ivShopLogo, images);
        }

        // Status 1 means still dispatching and gets the pink share icon and the blue badge; every
        // other status gets the gray icon and the gray badge.
        if (status == 1) {
            holder.tvState.setText("派发中");

            Drawable drawable= mContext.getResources().getDrawable(R.drawable.bg_share_tag_pink);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvShare.setCompoundDrawables(drawable,null,null,null);

            holder.tvState.setTextColor(Color.parseColor("#2692FF"));
            holder.tvState.setBackgroundResource(R.drawable.shape_bag_bule);
        }else {
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.bg_share_tag_gray);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvShare.setCompoundDrawables(drawable,null,null,null);

            holder.tvState.setText("已领完");
            holder.tvState.setTextColor(Color.parseColor("#A0A0A0"));
            holder.tvState.setBackgroundResource(R.drawable.shape_bag_gary);
        }
        holder.tvShopName.setText(title);

        if (status == 1) {
            holder.tvState.setText("派发中");
            holder.tvState.setTextColor(Color.parseColor("#2692FF"));
            holder.tvState.setBackgroundResource(R.drawable.shape_bag_bule);
        }else {
            holder.tvState.setText("已领完");
            holder.tvState.setTextColor(Color.parseColor("#A0A0A0"));
            holder.tvState.setBackgroundResource(R.drawable.shape_bag_gary);
        }

        // packetId is final so the click callbacks can capture the value bound for this row.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(packetId );
                }
            }
        });

        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // status is the value read at bind time, so the receiver gets the packet state
                    // as shown in this row.
                    mListener.onShareClick(packetId,status);
                }
            }
        });

    }

    /**
     * 设置红包列表数据
     *
     * @param redPacketList
     */
    public void setData(List<RedPacketInfo.ListBean> redPacketList) {
        // Only replaces the list reference; callers must notify the adapter so RecyclerView
        // redraws the rows and reads getItemCount again.
        mRedPacketList = redPacketList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data arrives.
        return mRedPacketList == null ? 0 : mRedPacketList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View bgLine;

        TextView tvDay;
        TextView tvMonth;
        ImageView ivShopLogo;
        TextView tvShopName;
        TextView tvMoney;
        RelativeLayout rlDetail;
        TextView tvState;
        TextView tvShare;
        public ViewHolder(View itemView) {
            super(itemView);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            ivShopLogo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvShare = (TextView) itemView.findViewById(R.id.tv_share);
            bgLine = itemView.findViewById(R.id.bg_line);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnUnionClickListener(OnUnionClickListener listener) {
        // The stored listener is read at click time, so setting it after rows are bound still
        // takes effect.
        mListener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface OnUnionClickListener {

        void onItemClick(int packetId );

        /**
         * status lets the share handler tell a dispatching packet (1) from any other state.
         */
        void onShareClick(int packetId,int status );
    }
}
