/*
 * Feeds a RecyclerView for the seller home screen. Position 0 is a single header row, and every
 * later position shows one NoticeInfo from the list, offset by one. The header shows the balances,
 * today's and yesterday's amounts, the member and order counts, and a set of shortcut buttons;
 * these values are fixed by the constructor, and no method here changes them afterwards. Notice
 * rows are formatted on each bind from the notice's type, mode and state. Every tap goes to the
 * one HomeNoticelickListener set through setOnHomeNoticeClickListener; while none is set, taps do
 * nothing.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.NoticeInfo;

import java.text.DecimalFormat;
import java.util.List;

public class HomeNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Notices shown after the header. The notice at list index i is drawn at adapter position i +
     * 1, and a null list leaves only the header.
     */
    private List<NoticeInfo> mMoneyList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Formats money with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00". It is
     * used for notice amounts and for both header balances.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Only position 0 uses HEAD_VIEWTYPE. getItemViewType picks the type and onCreateViewHolder
     * inflates the matching layout from it.
     */
    private static final int HEAD_VIEWTYPE = 0;
    private static final int CONTENT_VIEWTYPE = 1;
    /**
     * Header figures copied once in the constructor. The doubles go through df, the ints are
     * turned into text by concatenation, and the strings are shown as given.
     */
    private double msurplusMoney, mCrossMoney;
    private int mOrderCount;
    private int mMemberAll;
    /**
     * Reference day text. A notice whose time begins with exactly this text, before the first
     * space, is shown as "今天" plus the rest.
     */
    private String mTodayMoney, mTodayHMoney, mYesTodayMoney, mYesTodayHMoney, mTime;


    /**
     * Stays null until setOnHomeNoticeClickListener is called. Each click handler reads it at
     * click time, so a listener set after binding still receives taps.
     */
    private HomeNoticelickListener mOnclickListener;

    /**
     * 消息点击事件
     */
    public interface HomeNoticelickListener {
        /**
         * Receives the tapped notice's fields in the order onBindViewHolder reads them. payWay
         * carries the notice's way, orderState its state, and way its mode.
         */
        void onItemClick(String desc, int payWay, String time,
                         String code, double money, String nickname,
                         String headImg, int type, int orderState,
                         int way, double customercouponmoney, double totalprice,
                         String accountnumber, double paymoney, double integralbuyMoney);

        //店铺二维码
        void onMoneyCodeClick();

        //自主入账
        void onEnterCodeClick();

        //扫码支付
        void onScanCodeClick();

        //待消费二维码
        void onTobeConsumedCodeClick();

        //已消费
        void onHasConsumedCodeClick();

        //余额详情
        void onMoneyDetClick();

        //今日开票金额
        void onTMoneyDetClick();

        //昨日开票金额
        void onYMoneyDetClick();

        //我的粉丝
        void onHomeFansClick();

        //今日线上开票金额
        void onTOMoneyDetClick();

        //昨日线上开票金额
        void onYOMoneyDetClick();

        //订单量统计
        void onOrderDetClick();

        //账单历史
        void onHistoryClick(int type);

        //经营数据
        void onOperatingClick();

        //菜品管理
        void onFoodsManagerClick();

        //收银员管理
        void onCashierManagerClick();

        //店铺首页
        void onHomeStoreClick();

        //营销活动
        void onHomeMarketingClick();

        //其他跳转
        void onOtherClick();
    }

    /**
     * Stores the list by reference, so later changes to it show up only after the caller notifies
     * the adapter. The inflater is created only when context is non-null, and onCreateViewHolder
     * relies on it.
     */
    public HomeNoticeAdapter(Context context, List<NoticeInfo> moneyList, String time, String todayMoney, String yestodyMoney, String todayHMoney, String yestodyHMoney, int ordercount, double surplusMoney, double availableCrossMoney,int memberall) {
        mContext = context;
        mMoneyList = moneyList;
        mTodayMoney = todayMoney;
        mTodayHMoney = todayHMoney;
        mYesTodayMoney = yestodyMoney;
        mYesTodayHMoney = yestodyHMoney;
        mOrderCount = ordercount;
        msurplusMoney = surplusMoney;
        mCrossMoney = availableCrossMoney;
        mTime = time;
        mMemberAll = memberall;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header view type gets item_home_head and every other type gets item_home_notice. Each
        // layout is wrapped in the holder that looks up its child views.
        RecyclerView.ViewHolder holder = null;

        if (viewType == HEAD_VIEWTYPE) {
            View HeadItemView = inflater.inflate(R.layout.item_home_head, parent, false);
            holder = new MyHeadHolder(HeadItemView);
        } else {
            View BottomItemView = inflater.inflate(R.layout.item_home_notice, parent, false);
            holder = new MyViewHolder(BottomItemView);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holder class decides the branch. Notice rows index the list with position - 1 because
        // position 0 is taken by the header.
        if (holder instanceof MyViewHolder) {
            // Only positions 1 to size reach this branch, so the index stays within 0 to size - 1.
            // For example, 3 notices give positions 1, 2 and 3, which read indices 0, 1 and 2.
            final NoticeInfo noticeInfo = mMoneyList.get(position - 1);
            final double customercouponmoney = noticeInfo.getCustomercouponmoney();
            final String accountnumber = noticeInfo.getAccountnumber();
            final double totalprice = noticeInfo.getTotalprice();
            final double paymoney = noticeInfo.getPaymoney();
            final double integralbuymoney = noticeInfo.getIntegralbuy();

            final String desc = noticeInfo.getDesc();
            final int payWay = noticeInfo.getWay();
            final int type = noticeInfo.getType();
            final int orderState = noticeInfo.getState();
            final String code = noticeInfo.getCode();
            final String nickname = noticeInfo.getNickname();
            final double money = noticeInfo.getMoney();
            final String time = noticeInfo.getTime();
            final String headImg = noticeInfo.getHeadImg();
            final int mode = noticeInfo.getMode();
            final int state = noticeInfo.getState();
            // Formatted once and reused by every branch. The sign is added separately: "+" for
            // type 1 income and "-" for type 2 withdrawals.
            String mMoney = df.format(money);
            // Type 1 is an order payment: the buyer's nickname, a plus amount and the income icon.
            // Type 2 is a withdrawal and depends on mode and state. Any other type sets none of
            // these four views.
            if (type == 1) {    //订单
                ((MyViewHolder) holder).tvUserName.setText(nickname + "付款成功");
                ((MyViewHolder) holder).tvMoney.setText("+" + mMoney);
                ((MyViewHolder) holder).tvSate.setText("账单收入通知");
                ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_earn);
            } else if (type == 2) { //提现
                // Picks the channel icon first. The state branches below may replace it: state 1
                // and state 3 always overwrite it with their own icons.
                if (mode == 1) { //支付宝
                    ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_ali_list);
                } else if (mode == 2) { //微信
                    ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_wx);
                } else if (mode == 3) { //银行
                    ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_transfer_card);
                }

                // State 1 (processing), 2 (succeeded) and 3 (failed) each set amount, title and
                // label. Any other state leaves those texts as they were set by the last binding
                // of this holder.
                if (state == 1) {   //处理中
                    ((MyViewHolder) holder).tvMoney.setText("-" + mMoney);
                    ((MyViewHolder) holder).tvSate.setText("提现处理通知");
                    ((MyViewHolder) holder).tvUserName.setText("处理中");
                    ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_take_suc);
                } else if (state == 2) {    //成功

                    ((MyViewHolder) holder).tvMoney.setText("-" + mMoney);
                    ((MyViewHolder) holder).tvSate.setText("提现入账通知");
                    // Success text and icon follow the withdrawal channel. For a mode other than
                    // 1, 2 or 3, the user-name label is left unchanged.
                    if (mode == 1) {
                        ((MyViewHolder) holder).tvUserName.setText("支付宝提现成功");
                        ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_ali_list);
                    } else if (mode == 2) { //微信
                        ((MyViewHolder) holder).tvUserName.setText("微信提现成功");
                        ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_wx);
                    } else if (mode == 3) { //银行
                        ((MyViewHolder) holder).tvUserName.setText("银行提现成功");
                        ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_transfer_card);
                    }

                } else if (state == 3) {    //失败
                    ((MyViewHolder) holder).tvMoney.setText("-" + mMoney);
                    ((MyViewHolder) holder).tvSate.setText("提现失败通知");
                    ((MyViewHolder) holder).tvUserName.setText("提现失败");
                    ((MyViewHolder) holder).ivStates.setBackgroundResource(R.drawable.bg_bill_fail);
                }
            }

            // Time is expected as day text, a space, then the time of day. For example, "X 12:30"
            // with mTime equal to "X" shows "今天 12:30", while any other day shows the full string.
            // A time with no space leaves tvTime untouched.
            if (time.contains(" ")) {
                String timer = time.substring(0, time.indexOf(" "));
                String minutse = time.substring(time.indexOf(" ") + 1, time.length());
                // TextUtils.equals treats two nulls as equal and a single null as unequal, so a
                // null mTime never matches a non-null day part.
                if (TextUtils.equals(mTime, timer)) {
                    ((MyViewHolder) holder).tvTime.setText("今天 " + minutse);
                } else {
                    ((MyViewHolder) holder).tvTime.setText(time);
                }
            }

            ((MyViewHolder) holder).llLook.setOnClickListener(new View.OnClickListener() {
                // Forwards the captured final copies of the notice fields, so the tap reports the
                // notice bound at that moment rather than re-reading the list.
                @Override
                public void onClick(View v) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onItemClick(desc, payWay, time, code, money
                                , nickname, headImg
                                , type, orderState
                                , mode, customercouponmoney, totalprice, accountnumber
                                , paymoney, integralbuymoney);
                    }
                }
            });

            // Position equals the list size only for the last notice. For example, with 3 notices
            // only position 3 shows llEnd, and every other row hides it so recycled rows do not
            // keep it.
            if (position == mMoneyList.size()) {
                ((MyViewHolder) holder).llEnd.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).llEnd.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyHeadHolder) {
            ((MyHeadHolder) holder).tvMineMoney.setText(df.format(msurplusMoney));
            ((MyHeadHolder) holder).tvOtherMoney.setText("" + df.format(mCrossMoney));
            ((MyHeadHolder) holder).tvHomeFans.setText("" + mMemberAll);
            ((MyHeadHolder) holder).tvOrders.setText("" + mOrderCount);
            ((MyHeadHolder) holder).tvTodayMoney.setText(mTodayMoney);
            ((MyHeadHolder) holder).tvYestodayMoney.setText(mYesTodayMoney);
            ((MyHeadHolder) holder).tvTodayOnlineMoney.setText(mTodayHMoney);
            ((MyHeadHolder) holder).tvYestodayOnlineMoney.setText(mYesTodayHMoney);
            ((MyHeadHolder) holder).llEnterCode.setOnClickListener(new View.OnClickListener() {
                // Each header shortcut forwards to its own listener method with the same null
                // check. These handlers are recreated on every bind of the header.
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onEnterCodeClick();
                    }
                }
            });

            ((MyHeadHolder) holder).llScanCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onScanCodeClick();
                    }
                }
            });

            ((MyHeadHolder) holder).llToBeConsumed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onTobeConsumedCodeClick();
                    }
                }
            });

            ((MyHeadHolder) holder).llHasConsumed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onHasConsumedCodeClick();
                    }
                }
            });

            //余额详情
            ((MyHeadHolder) holder).rlMoneyDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onMoneyDetClick();
                    }
                }
            });

            //今日开票金额
            ((MyHeadHolder) holder).llTodayMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onTMoneyDetClick();
                    }
                }
            });

            //昨日开票金额
            ((MyHeadHolder) holder).llYestodayMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onYMoneyDetClick();
                    }
                }
            });

            //我的粉丝
            ((MyHeadHolder) holder).llHomeFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onHomeFansClick();
                    }
                }
            });

            //今日线上开票金额
            ((MyHeadHolder) holder).llToadyOnlineMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onTOMoneyDetClick();
                    }
                }
            });

            //昨日线上开票金额
            ((MyHeadHolder) holder).llYestodayOnlineMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onYOMoneyDetClick();
                    }
                }
            });

            //今日订单量
            ((MyHeadHolder) holder).llOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onOrderDetClick();
                    }
                }
            });
            //经营数据
            ((MyHeadHolder) holder).llOperating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onOperatingClick();
                    }
                }
            });

            //菜品管理
            ((MyHeadHolder) holder).llFoodsManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onFoodsManagerClick();
                    }
                }
            });

            //收银员管理
            ((MyHeadHolder) holder).llCashier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onCashierManagerClick();
                    }
                }
            });

            //店铺二维码
            ((MyHeadHolder) holder).llMoneyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onMoneyCodeClick();
                    }
                }
            });

            //店铺首页
            ((MyHeadHolder) holder).llHomeStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onHomeStoreClick();
                    }
                }
            });

            //营销活动
            ((MyHeadHolder) holder).llHomeMarketing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onHomeMarketingClick();
                    }
                }
            });

            //跨境余额
            ((MyHeadHolder) holder).rlOtherMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        mOnclickListener.onOtherClick();
                    }
                }
            });

            ((MyHeadHolder) holder).llCouponOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        // History is opened with type 1 from the coupon-order button. The
                        // scan-order button below uses type 0.
                        mOnclickListener.onHistoryClick(1);
                    }
                }
            });
            ((MyHeadHolder) holder).llScanOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnclickListener) {
                        // Type 0 history comes from the scan-order button, as the counterpart of
                        // type 1 above.
                        mOnclickListener.onHistoryClick(0);
                    }
                }
            });
        }
    }

    /**
     * Position 0 is always the header, even when the list is empty or null.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_VIEWTYPE : CONTENT_VIEWTYPE;
    }


    /**
     * One extra item for the header. For example, 5 notices give 6 rows, and a null list gives 1
     * row with only the header.
     */
    @Override
    public int getItemCount() {
        return mMoneyList == null ? 1 : mMoneyList.size() + 1;
    }

    /**
     * Replaces any earlier listener. Passing null turns every tap into a no-op, because each
     * handler checks for null.
     */
    public void setOnHomeNoticeClickListener(HomeNoticelickListener listener) {
        mOnclickListener = listener;
    }

    /**
     * Row views for one notice. onBindViewHolder overwrites the texts, icon, visibility and click
     * handler on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //初始化列表控件
        ImageView ivStates;
        TextView tvMoney;
        LinearLayout llLook, llEnd;
        TextView tvTime, tvSate, tvUserName;


        /**
         * Looks up each child once per created holder, so binding does not search the view tree
         * again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ivStates = itemView.findViewById(R.id.iv_states);
            tvMoney = itemView.findViewById(R.id.tv_money);
            llLook = itemView.findViewById(R.id.ll_look);
            llEnd = itemView.findViewById(R.id.ll_end);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSate = itemView.findViewById(R.id.tv_states);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * 头部列表控件
     */
    class MyHeadHolder extends RecyclerView.ViewHolder {
        //初始化列表控件
        LinearLayout llEnterCode, llScanCode, llToBeConsumed, llHasConsumed;
        RelativeLayout rlMoneyDetail;
        TextView tvMineMoney;
        LinearLayout llTodayMoney, llYestodayMoney, llHomeFans;
        TextView tvTodayMoney, tvYestodayMoney, tvHomeFans;
        LinearLayout llToadyOnlineMoney, llYestodayOnlineMoney, llOrders;
        TextView tvTodayOnlineMoney, tvYestodayOnlineMoney, tvOrders;
        LinearLayout llOperating, llFoodsManager, llCouponOrder, llScanOrder, llCashier, llMoneyCode, llHomeStore, llHomeMarketing;
        RelativeLayout rlOtherMoney;
        TextView tvOtherMoney;


        /**
         * Every id looked up here must exist in item_home_head. onBindViewHolder sets text or a
         * click handler on each of these views.
         */
        public MyHeadHolder(View itemView) {
            super(itemView);

            llEnterCode = itemView.findViewById(R.id.ll_enter_code);
            llScanCode = itemView.findViewById(R.id.ll_scan_code);
            llToBeConsumed = itemView.findViewById(R.id.ll_to_be_consumed);
            llHasConsumed = itemView.findViewById(R.id.ll_has_been_consumed);
            rlMoneyDetail = itemView.findViewById(R.id.rl_money_detail);
            tvMineMoney = itemView.findViewById(R.id.tv_mine_money);
            llTodayMoney = itemView.findViewById(R.id.ll_today_money);
            llYestodayMoney = itemView.findViewById(R.id.ll_yestoday_money);
            llHomeFans = itemView.findViewById(R.id.ll_home_fans);
            tvTodayMoney = itemView.findViewById(R.id.tv_today_money);
            tvYestodayMoney = itemView.findViewById(R.id.tv_yestoday_money);
            tvHomeFans = itemView.findViewById(R.id.tv_home_fans);
            llToadyOnlineMoney = itemView.findViewById(R.id.ll_today_online_money);
            llYestodayOnlineMoney = itemView.findViewById(R.id.ll_yestoday_online_money);
            llOrders = itemView.findViewById(R.id.ll_orders);
            tvTodayOnlineMoney = itemView.findViewById(R.id.tv_today_online_money);
            tvYestodayOnlineMoney = itemView.findViewById(R.id.tv_yestoday_online_money);
            tvOrders = itemView.findViewById(R.id.tv_orders);
            llOperating = itemView.findViewById(R.id.ll_operating_data);
            llFoodsManager = itemView.findViewById(R.id.ll_foods_manager);
            llCouponOrder = itemView.findViewById(R.id.ll_coupon_order);
            llScanOrder = itemView.findViewById(R.id.ll_scan_order);
            llCashier = itemView.findViewById(R.id.ll_cashier);
            llMoneyCode = itemView.findViewById(R.id.ll_money_code);
            llHomeStore = itemView.findViewById(R.id.ll_home_store);
            llHomeMarketing = itemView.findViewById(R.id.ll_home_marketing);
            rlOtherMoney = itemView.findViewById(R.id.rl_other_money);
            tvOtherMoney = itemView.findViewById(R.id.tv_other_money);


        }
    }
}
