/*
 * Shows one settlement day's income as a RecyclerView list: position 0 is a summary header, and
 * each later position shows one order from mMoneyList. The constructor or setData stores the list,
 * the day total, the order count, the settle date string and two per-channel sums.
 * onBindViewHolder reads these when a row binds and maps row p to list index p - 1.
 * getItemViewType and getItemCount keep that one-row offset, so a null or empty list still yields
 * the header alone. Taps go to the listener given to setOnTodayClickListener: order rows report
 * their order fields, and the header's two channel rows ask for a per-channel detail of the same
 * date.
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
public class TodayDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 always uses HEAD_VIEWTYPE and every other position uses CONTENT_VIEWTYPE;
     * onCreateViewHolder picks the layout from this value.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private static final int CONTENT_VIEWTYPE = 1;

    private Context mContext;
    private LayoutInflater inflater;
    private List<DayNewOrderInfos> mMoneyList;
    /**
     * Formats every amount with exactly two decimals; for example 5 becomes "5.00" and 3.456
     * becomes "3.46".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private double mtotalAll;
    private int mAlltimes;
    /**
     * Picks the status text on every order row: 1 shows "优惠买单", and any other value shows "收钱码".
     */
    private int mTypeOne;
    /**
     * Parsed through FormatUtil on each header bind to build the month and day label.
     */
    private String mSettleDate;
    /**
     * Already-summed channel amounts that the header shows as given; wxList feeds the 微信 figure
     * and alList feeds the 支付宝 figure.
     */
    private double mWxList;
    private double mAlList;

    /**
     * Null until setOnTodayClickListener is called; every click handler checks it, so taps before
     * then do nothing.
     */
    private TodayDetailsClickListener mOnclickListener;

    /**
     * @param context 上下文
     * @param data    数据
     */
    public TodayDetailsAdapter(Context context, List<DayNewOrderInfos> data
            , double totalAll, int allTimes, String settleDate, double wxList, double alList, int typeOne) {
        this.mContext = context;
        this.mMoneyList = data;
        this.mtotalAll = totalAll;
        this.mAlltimes = allTimes;
        this.mTypeOne = typeOne;
        this.mSettleDate = settleDate;
        this.mWxList = wxList;
        this.mAlList = alList;
        // The inflater exists only when a context was given, and onCreateViewHolder uses it for
        // both row types.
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
            // Position 0 is the header, so content row p shows list item p - 1; with three orders,
            // positions 1 to 3 read indices 0 to 2, and position 3 equals the list size, which is
            // why the divider check below hides the line there.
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
            // Stays "暂无说明" when payway matches neither code set below; in that case tvType is not
            // touched on this bind.
            String desc = "暂无说明";
            //多一个分割的和列表数一致的view
            if (position == mMoneyList.size()) {
                (((ContentViewHolder) holder).viewLine).setVisibility(View.GONE);
            } else {
                ((ContentViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            }
            // Codes 1, 2, 3, 3001, 3005 and 3101 get the 微信 badge; 4, 5, 4001 and 4005 get the 支付宝
            // badge; the chosen desc is also what this row's click passes on.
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
            // Glide loads the avatar URL into the circular view with disk caching and shows
            // bg_loading_fail if the load fails.
            Glide.with(mContext).load(headimg).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.bg_loading_fail).into(((ContentViewHolder) holder).ivStates);
            ((ContentViewHolder) holder).tvMoney.setText("+" + mMoney);
            // Keeps only the text after the first space, so a paytime of "X 14:05:30" yields
            // "14:05:30" for the payment line; a null paytime, or one without a space, leaves
            // tvContent as it was.
            if (paytime != null && paytime.contains(" ")) {
                String minutes = paytime.substring(paytime.indexOf(" ") + 1, paytime.length());
                ((ContentViewHolder) holder).tvContent.setText(nickname + "在" + minutes + "付款");
            }
            // Copied into a final local so the click listener below can capture the label chosen
            // above.
            final String finalDesc = desc;
            ((ContentViewHolder) holder).rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        // The type argument is the constant 1; every other value is what was read
                        // from this row's order when it was bound.
                        mOnclickListener.onItemClick(finalDesc, payway, paytime, code, merchantamount, nickname, headimg, 1, customercouponmoney, totalprice, paymoney, integralbuymoney);
                    }
                }
            });
        } else if (holder instanceof HeadViewHolder) {
            // The header row itself is always present, but its inner layout is hidden when there
            // are no orders.
            if (mMoneyList == null || mMoneyList.size() == 0) {
                ((HeadViewHolder) holder).llhead.setVisibility(View.GONE);
            } else {
                ((HeadViewHolder) holder).llhead.setVisibility(View.VISIBLE);
            }
            // getMonth() is treated as zero-based, so 1 is added and a month value of 0 shows as
            // 1月; the settle date string is parsed once for the month and again for the day.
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
                        // The 支付宝 row reports type 2 and the 微信 row below reports type 1, both
                        // with the same settle date.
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
            // Both channel sums come straight from the constructor or setData and are only
            // formatted here.
            String totalWx = df.format(mWxList);
            String totalZfb = df.format(mAlList);
            ((HeadViewHolder) holder).tvToadayAli.setText(totalZfb + "");
            ((HeadViewHolder) holder).tvTodayWx.setText(totalWx + "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other index is an order row.
        return position == 0 ? HEAD_VIEWTYPE : CONTENT_VIEWTYPE;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header; a null list gives a count of 1, so only the header shows.
        return mMoneyList == null ? 1 : mMoneyList.size() + 1;
    }

    /**
     * Replaces only the order list; the header figures keep their earlier values, and shown rows
     * change only when the RecyclerView rebinds them.
     */
    public void setData(List<DayNewOrderInfos> billList) {
        this.mMoneyList = billList;
    }

    /**
     * Replaces the list and the header figures, but not mTypeOne, which keeps its constructor
     * value.
     */
    public void setData(List<DayNewOrderInfos> billList, double totalAll, int allTimes, String settleDate, double wxList, double alList) {
        this.mMoneyList = billList;
        this.mtotalAll = totalAll;
        this.mtotalAll = totalAll;
        this.mAlltimes = allTimes;
        this.mSettleDate = settleDate;
        this.mWxList = wxList;
        this.mAlList = alList;
    }

    /**
     * Holds the views of one order row, looked up once when the row is inflated and reused on
     * every later bind.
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
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvStates = (TextView) itemView.findViewById(R.id.tv_states);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            viewLine = itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Holds the header views: the date label, the day total, the order count, and the two tappable
     * channel rows with their amounts.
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
         * desc is the label chosen from payway, type is the constant 1 sent by order rows, and the
         * other values are copied from the tapped order.
         */
        void onItemClick(String desc, int payway, String paytime, String code, double merchantamount, String nickname, String headimg, int type, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney);

        /**
         * type is 2 for a tap on the 支付宝 row and 1 for a tap on the 微信 row.
         */
        void onNextDetail(String settleDate, int type);
    }


    /**
     * Replaces any earlier listener; handlers read the field at tap time, so rows bound earlier
     * also use the new one.
     */
    public void setOnTodayClickListener(TodayDetailsClickListener listener) {
        mOnclickListener = listener;
    }
}
