/*
 * Shows one settlement day's income as a RecyclerView list: a summary header at position 0, then
 * one order per position, read from mMoneyList at index position - 1. The per-channel figures
 * arrive as lists of amounts, and each header bind adds them up into wxTotaol and alTotaol before
 * formatting them with two decimals. Data enters through the constructor or setData and is read
 * only during binding, so shown rows change only when the RecyclerView rebinds them. Order-row
 * taps and the header's channel-row taps go to the listener from setOnTodayClickListener.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/*
 * 明细adapter
 */
public class TodayDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 always gets HEAD_VIEWTYPE and all later positions get CONTENT_VIEWTYPE;
     * onCreateViewHolder inflates the matching layout.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private static final int CONTENT_VIEWTYPE = 1;

    private Context mContext;
    private LayoutInflater inflater;
    private List<DayNewOrderInfos> mMoneyList;
    /**
     * Two fixed decimals for every amount shown; for example 7.5 prints as "7.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private double mtotalAll;
    private int mAlltimes;
    private String mSettleDate;
    /**
     * Raw 微信 amounts that are summed into wxTotaol on each header bind; a null or empty list
     * counts as 0.
     */
    private List<Double> mWxList;
    /**
     * Raw 支付宝 amounts that are summed into alTotaol in the same way.
     */
    private List<Double> mAlList;
    /**
     * Stays null until setOnTodayClickListener is called; each click handler checks it first.
     */
    private TodayDetailsClickListener mOnclickListener;
    /**
     * Scratch totals used only by header binding. They are reset to 0 before each sum, so binding
     * the header twice over [10.0, 5.0] still shows 15.00 rather than 30.00.
     */
    private double wxTotaol = 0;
    private double alTotaol = 0;
    /**
     * Chooses the order-row status text: 1 gives "优惠买单", and anything else gives "收钱码".
     */
    private int mTypeOne;

    /**
     * @param context 上下文
     * @param data    数据
     */
    public TodayDetailsListAdapter(Context context, List<DayNewOrderInfos> data
            , double totalAll, int allTimes, String settleDate, List<Double> wxList, List<Double> alList, int typeOne) {
        this.mContext = context;
        this.mMoneyList = data;
        this.mtotalAll = totalAll;
        this.mAlltimes = allTimes;
        this.mSettleDate = settleDate;
        this.mWxList = wxList;
        this.mAlList = alList;
        this.mTypeOne = typeOne;
        // Without a context no inflater is made, and onCreateViewHolder needs one for both row
        // types.
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == HEAD_VIEWTYPE) {
            View view = inflater.inflate(R.layout.item_today_details_head, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            View contentViewHolder = inflater.inflate(R.layout.item_today_details_content, parent, false);
            holder = new ContentViewHolder(contentViewHolder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        final int position = p;
        if (holder instanceof ContentViewHolder) {
            // Subtracts one because the header takes position 0; with two orders, positions 1 and
            // 2 read indices 0 and 1, and position 2 equals the list size, so the divider check
            // below hides the last row's line.
            final DayNewOrderInfos dayOrderInfos = mMoneyList.get(position - 1);

            final String paytime = dayOrderInfos.getPaytime();
            final String headimg = dayOrderInfos.getHeadimg();
            final String nickname = dayOrderInfos.getNickname();
            final String code = dayOrderInfos.getCode();
            final double merchantamount = dayOrderInfos.getMerchantamount();
            final int payway = dayOrderInfos.getPayway();
            final double customercouponmoney = dayOrderInfos.getCustomercouponmoney();
            final double totalprice = dayOrderInfos.getTotalprice();
            final double paymoney = dayOrderInfos.getPaymoney();
            final double integralbuymoney = dayOrderInfos.getIntegralbuy();

            if (mTypeOne == 1) {
                ((ContentViewHolder) holder).tvStates.setText("优惠买单");
            } else {
                ((ContentViewHolder) holder).tvStates.setText("收钱码");
            }

            String mMoney = df.format(merchantamount);
            // Used when payway is in neither code set below; tvType is then left as the reused
            // view had it.
            String desc = "暂无说明";
            //多一个分割的和列表数一致的view
            if (position == mMoneyList.size()) {
                (((ContentViewHolder) holder).viewLine).setVisibility(View.GONE);
            } else {
                ((ContentViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            }
            // Codes 1, 2, 3, 3001, 3005 and 3101 map to the 微信 badge and label; 4, 5, 4001 and
            // 4005 map to 支付宝.
            if (payway == 1 || payway == 2 || payway == 3 || payway == 3001 || payway == 3005 || payway == 3101) {
                desc = "微信收入";
                ((ContentViewHolder) holder).tvType.setText("微信");
                ((ContentViewHolder) holder).tvType.setTextColor(Color.parseColor("#00D100"));
                ((ContentViewHolder) holder).tvType.setBackgroundResource(R.drawable.shape_wx_green);
            } else if (payway == 4 || payway == 5 || payway == 4001 || payway == 4005) {
                desc = "支付宝收入";
                ((ContentViewHolder) holder).tvType.setText("支付宝");
                ((ContentViewHolder) holder).tvType.setTextColor(Color.parseColor("#00B8F5"));
                ((ContentViewHolder) holder).tvType.setBackgroundResource(R.drawable.shape_ali_bule);
            }
            // Glide fetches the avatar with disk caching into the circular image and falls back to
            // bg_loading_fail on error.
            Glide.with(mContext).load(headimg).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.bg_loading_fail).into(((ContentViewHolder) holder).ivStates);
            ((ContentViewHolder) holder).tvMoney.setText("+" + mMoney);
            // Only the part after the first space is shown; "X 09:15:00" becomes "09:15:00". A
            // null paytime, or one with no space, skips the update.
            if (paytime != null && paytime.contains(" ")) {
                String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
                ((ContentViewHolder) holder).tvContent.setText(nickname + "在" + minutes + "付款");
            }

            // Made final so the click listener below can capture the label chosen for this row.
            final String finalDesc = desc;
            ((ContentViewHolder) holder).rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        // Always passes 1 as the type, along with the values read from this row's
                        // order at bind time.
                        mOnclickListener.onItemClick(finalDesc, payway, paytime, code, merchantamount, nickname, headimg, 1, customercouponmoney, totalprice, paymoney, integralbuymoney);
                    }
                }
            });
        } else if (holder instanceof HeadViewHolder) {
            // A null or empty list hides the header's inner layout, but the header row still
            // occupies position 0.
            if (mMoneyList == null || mMoneyList.size() == 0) {
                ((HeadViewHolder) holder).llhead.setVisibility(View.GONE);
            } else {
                ((HeadViewHolder) holder).llhead.setVisibility(View.VISIBLE);
            }
            // Adds 1 because getMonth() is taken as zero-based, so a value of 11 shows as 12月; the
            // settle date is parsed separately for the month and the day.
            String month = String.valueOf((FormatUtil.strToDateString(mSettleDate).getMonth() + 1));
            String day = String.valueOf(FormatUtil.strToDateString(mSettleDate).getDate());
            ((HeadViewHolder) holder).tvDate.setText(month + "月" + day + "日收钱总额");
            String totalAll = df.format(mtotalAll);
            ((HeadViewHolder) holder).tvToatalMoney.setText(totalAll + "");
            ((HeadViewHolder) holder).tvAllCount.setText(mAlltimes + "");
            //点击支付宝
            ((HeadViewHolder) holder).rlToadayAli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnclickListener != null) {
                        // The 支付宝 row sends type 2 and the 微信 row below sends type 1, both with
                        // the current settle date.
                        mOnclickListener.onNextDetail(mSettleDate, 2);
                    }
                }
            });
            //点击微信
            ((HeadViewHolder) holder).rlTodayWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnclickListener != null) {
                        mOnclickListener.onNextDetail(mSettleDate, 1);
                    }
                }
            });
            // totals are recomputed on every bind of the header
            wxTotaol = 0;
            alTotaol = 0;
            // The null and empty checks leave the total at 0, which prints "0.00"; otherwise each
            // element is unboxed and added in list order.
            if (mWxList != null && !(mWxList.size() == 0)) {
                for (int i = 0; i < mWxList.size(); i++) {
                    Double wDouble = mWxList.get(i);
                    wxTotaol += wDouble;
                }
            }
            // mAlList is summed the same way into alTotaol for the 支付宝 figure.
            if (mAlList != null && !(mAlList.size() == 0)) {
                for (int i = 0; i < mAlList.size(); i++) {
                    Double aDouble = mAlList.get(i);
                    alTotaol += aDouble;
                }
            }
            // The sums are formatted only after both loops; for example 12.5 plus 7.25 shows
            // "19.75".
            String totalWx = df.format(wxTotaol);
            String totalZfb = df.format(alTotaol);
            ((HeadViewHolder) holder).tvToadayAli.setText(totalZfb + "");
            ((HeadViewHolder) holder).tvTodayWx.setText(totalWx + "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header.
        return position == 0 ? HEAD_VIEWTYPE : CONTENT_VIEWTYPE;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so a null list still gives 1 and shows just the header.
        return mMoneyList == null ? 1 : mMoneyList.size() + 1;
    }

    /**
     * Swaps only the order list; the totals and the channel lists stay as they were.
     */
    public void setData(List<DayNewOrderInfos> billList) {
        this.mMoneyList = billList;
    }

    /**
     * Replaces the order list and the header inputs, but not mTypeOne; the channel lists are
     * summed again on the next header bind.
     */
    public void setData(List<DayNewOrderInfos> billList, double totalAll, int allTimes, String settleDate, List<Double> wxList, List<Double> alList) {
        this.mMoneyList = billList;
        this.mtotalAll = totalAll;
        this.mtotalAll = totalAll;
        this.mAlltimes = allTimes;
        this.mSettleDate = settleDate;
        this.mWxList = wxList;
        this.mAlList = alList;
    }

    /**
     * Caches the order-row views once when inflated, so rebinds skip the lookups.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivStates;
        TextView tvMoney;
        TextView tvStates;
        TextView tvContent;
        TextView tvType;
        RelativeLayout rlDetail;
        View viewLine;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivStates = (CircleImageView) itemView.findViewById(R.id.iv_states);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvStates = (TextView) itemView.findViewById(R.id.tv_states);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Caches the header views, including the two tappable channel rows.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llhead;
        TextView tvDate;
        TextView tvToatalMoney;
        TextView tvAllCount;
        TextView tvToadayAli;
        TextView tvTodayWx;
        RelativeLayout rlToadayAli;
        RelativeLayout rlTodayWx;

        public HeadViewHolder(View itemView) {
            super(itemView);
            llhead = (LinearLayout) itemView.findViewById(R.id.ll_head);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvToatalMoney = (TextView) itemView.findViewById(R.id.tv_total_money);
            tvAllCount = (TextView) itemView.findViewById(R.id.tv_today_all_count);
            tvToadayAli = (TextView) itemView.findViewById(R.id.tv_today_ali);
            tvTodayWx = (TextView) itemView.findViewById(R.id.tv_today_wx);
            rlToadayAli = (RelativeLayout) itemView.findViewById(R.id.rl_today_ali_income);
            rlTodayWx = (RelativeLayout) itemView.findViewById(R.id.rl_today_wx_income);
        }
    }

    /**
     * 点击事件的接口
     */
    public interface TodayDetailsClickListener {
        /**
         * desc comes from the payway mapping, type is always 1 from order rows, and the rest are
         * the tapped order's values.
         */
        void onItemClick(String desc, int payway, String paytime, String code, double merchantamount, String nickname, String headimg, int type, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney);

        /**
         * type is 2 from the 支付宝 row and 1 from the 微信 row.
         */
        void onNextDetail(String settleDate, int type);
    }


    /**
     * Overwrites any earlier listener; existing handlers read the field when tapped, so they pick
     * up the new one.
     */
    public void setOnTodayClickListener(TodayDetailsClickListener listener) {
        mOnclickListener = listener;
    }
}
