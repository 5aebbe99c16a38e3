/*
 * Renders a month-grouped list of bill records with sticky month headers, showing an incoming
 * payment or a withdrawal per row. Rows come from the item list that getItem() supplies.
 * onBindViewHolder picks the icon, label, colour and signed amount from each record's type, state
 * and mode, and attaches a click listener that hands every field of the record to the registered
 * OnBillItemClickListener. The sticky-header library groups rows by getHeaderId and binds headers
 * through onBindHeaderViewHolder. That method records the header position in a field, and later
 * row binds read it to decide whether to show a divider.
 */
package com.zalrito.mz_seller.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.BillListInfo;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.widget.StickHead.AnimalsAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.DecimalFormat;

public class AnimalsHeadersAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Position last passed to onBindHeaderViewHolder; rows read it to hide the divider above the
     * next group, so its value depends on the order in which headers and rows are bound.
     */
    private int headerPosition;
    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private OnBillItemClickListener mListener;
    /**
     * Reference day string used to label the current month's header; while it is null, headers are
     * never given text.
     */
    private String mNowDay;

    public AnimalsHeadersAdapter(String nowDay) {
        mNowDay = nowDay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_month_list_child, parent, false);
        ContentViewHolder contentViewHolder = new ContentViewHolder(view);
        return contentViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every entry in the list is a BillListInfo.ResultsBean.
        final BillListInfo.ResultsBean resultsBean = (BillListInfo.ResultsBean) getItem().get(position);
        final double money = resultsBean.getMoney();
        final String time = resultsBean.getTime();
        final int type = resultsBean.getType();
        final String headImg = resultsBean.getHeadImg();
        final String nickname = resultsBean.getNickname();
        final int way = resultsBean.getPayWay();
        final String code = resultsBean.getCode();
        final int state = resultsBean.getState();
        final int mode = resultsBean.getMode();
        final double customercouponmoney = resultsBean.getCustomercouponmoney();
        final String accountnumber = resultsBean.getAccountnumber();
        final double totalprice = resultsBean.getTotalprice();
        final double paymoney = resultsBean.getPaymoney();
        final String mMoney = df.format(money);
        // Default description passed to the listener when no type or state branch below replaces
        // it.
        String desc = "暂无说明";
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).tvTime.setText(time);
            // Type 1 is money received: the amount gets a "+" prefix. Type 2 is a withdrawal: the
            // amount gets a "-" prefix, with the label and icon chosen by state and then mode. For
            // any other type only the time is set, and the remaining views keep whatever a
            // recycled holder last showed.
            if (type==1) {//代表收款
                desc="收钱码";
                ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_earn);
                ((ContentViewHolder) holder).tvMoney.setText("+" + mMoney);
                ((ContentViewHolder) holder).tvType.setText("收钱");
                ((ContentViewHolder) holder).tvType.setTextColor(Color.parseColor("#1A1A1A"));
            } else if (type==2) {//提现
                // In-progress withdrawals pick the icon by mode (1, 2 or anything else), but the
                // label does not depend on mode.
                if (state==1) {//代表正在转账中
                    desc="处理中";
                    ((ContentViewHolder) holder).tvType.setText("处理中");
                    if (mode==1) {//代表支付宝
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_ali_list);
                    } else if (mode==2) {//代表微信
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_wx);
                    }else{//代表银行卡
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_take_suc);
                    }

                } else if (state==2) {//代表转账成功
                    // For successful withdrawals, mode picks both the label and the icon, e.g.
                    // mode 2 gives the second label and the bg_bill_wx icon.
                    desc="提现成功";
                    if (mode==1) {//代表支付宝
                        ((ContentViewHolder) holder).tvType.setText("提现到支付宝");
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_ali_list);
                    } else if (mode==2) {//代表微信
                        ((ContentViewHolder) holder).tvType.setText("提现到微信");
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_wx);
                    }else{//代表银行卡
                        ((ContentViewHolder) holder).tvType.setText("转账到银行卡");
                        ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_transfer_card);
                    }
                    ((ContentViewHolder) holder).tvType.setTextColor(Color.parseColor("#1A1A1A"));
                } else if (state==3) {//代表转账失败
                    // Failed withdrawals use a red label and one fixed failure icon whatever the
                    // mode.
                    desc="提现失败";
                    ((ContentViewHolder) holder).tvType.setTextColor(Color.parseColor("#FF5252"));
                    ((ContentViewHolder) holder).tvType.setText("提现失败");
                    ((ContentViewHolder) holder).ivType.setBackgroundResource(R.drawable.bg_bill_fail);
                }
                ((ContentViewHolder) holder).tvMoney.setText("-" + mMoney);
            }
            // desc is reassigned above, so it is not effectively final; copying it lets the
            // anonymous listener capture it.
            final String finalDesc = desc;
            ((ContentViewHolder) holder).rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null) {
                        mListener.itemClicklistener(finalDesc, way, time, code, money, nickname, headImg, type, state, mode, customercouponmoney, totalprice, accountnumber, paymoney);
                    }
                }
            });
            //每组最后一条和列表最后一条不显示分割线
            if (headerPosition > 0) {
                // Example: with headerPosition 5, the row at position 4 hides its divider. The
                // last row in the whole list always hides it. While headerPosition is still 0,
                // visibility is left as it was.
                if (position == headerPosition - 1 || position == getItem().size() - 1) {
                    ((ContentViewHolder) holder).viewLine.setVisibility(View.GONE);
                } else {
                    ((ContentViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvType;
        ImageView ivType;
        TextView tvMoney;
        View viewLine;
        RelativeLayout rlDetail;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            viewLine = itemView.findViewById(R.id.view_line);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
        }
    }

    @Override
    public long getHeaderId(int position) {//按月份分组
        // Parses the record's time and uses its month index as the group id, so adjacent records
        // with the same month share one sticky header.
        long month = FormatUtil.strToDateLong(((BillListInfo.ResultsBean) getItem().get(position)).getTime()).getMonth();
        return month;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_stick_head, parent, false);
        HeadViewHolder headViewHolder = new HeadViewHolder(view);
        return headViewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stored before the type check so row binding sees the latest header position.
        headerPosition = position;
        if (holder instanceof HeadViewHolder) {
            // Adding 1 turns the parsed month index into the number shown, e.g. index 2 displays
            // as 3.
            String month = String.valueOf(FormatUtil.strToDateLong(((BillListInfo.ResultsBean) getItem().get(position)).getTime()).getMonth() + 1);
            if (mNowDay != null) {
                String nowMonth = String.valueOf(FormatUtil.strToDateLong(mNowDay).getMonth() + 1);
                // Both sides are decimal strings, so equal months compare equal as text. The
                // matching month gets the fixed current-month label; any other month gets the
                // number followed by the month suffix.
                if (TextUtils.equals(month, nowMonth)) {
                    ((HeadViewHolder) holder).tvHead.setText("本月");
                } else {
                    ((HeadViewHolder) holder).tvHead.setText(month + "月");
                }
            }
        }
    }


    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;
        public HeadViewHolder(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_day);
        }
    }

    public interface OnBillItemClickListener {
        void itemClicklistener(String desc, int way, String time, String code, double money, String nickname, String headImg, int type, int state, int mode, double customerCouponMoney, double totalPrice, String accountNumber, double payMoney);
    }
    public void setOnBillItemClickListener(OnBillItemClickListener listener) {
        this.mListener = listener;
    }
}
