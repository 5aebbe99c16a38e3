/*
 * Fills a fixed grid of seven labeled rows with the details of one money record, all taken from
 * the launching Intent's extras. initView calls recvData and then makes the toolbar's left button
 * go back. The integer extra "type" picks the layout: 1 shows the payer's avatar and name plus
 * seven rows, including a computed discount, while 2 hides rows five to seven and shows a
 * withdrawal account chosen by "mode" and a status chosen by "state". The view fields are filled
 * by the matching binding class, and every amount goes through one two-decimal formatter.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.text.DecimalFormat;

/**
 * 资金流水明细
 */

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNikeName;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlthree;
    @BindView(R.id.rl_four)
    RelativeLayout rlfour;
    @BindView(R.id.rl_five)
    RelativeLayout rlfive;
    @BindView(R.id.rl_six)
    RelativeLayout rlsix;
    @BindView(R.id.rl_seven)
    RelativeLayout rlseven;
    @BindView(R.id.tv_one_right)
    TextView tvOneRight;
    @BindView(R.id.tv_two_right)
    TextView tvTwoRight;
    @BindView(R.id.tv_three_right)
    TextView tvThreeRight;
    @BindView(R.id.tv_four_right)
    TextView tvFourRight;
    @BindView(R.id.tv_five_right)
    TextView tvFiveRight;
    @BindView(R.id.tv_six_right)
    TextView tvSixRight;
    @BindView(R.id.tv_seven_right)
    TextView tvSevenRight;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.v_four)
    View viewFour;

    /**
     * The "0.00" pattern always gives two decimals, so 12.5 becomes "12.50" and 0 becomes "0.00";
     * every amount on the screen goes through this one instance.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Left empty: the screen fetches nothing itself, and everything it shows comes from the Intent
     * extras.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Fills the rows before the toolbar listener is set; both steps use views that must
        // already be bound.
        recvData();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                OrderDetailsActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Each getter has a default, so a missing key gives 0, 0.0 or "" rather than failing; when
     * there are no extras at all, nothing is set and the layout's own texts remain.
     */
    private void recvData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            String desc = bundle.getString("desc", "");
            int payway = bundle.getInt("payway", 0);
            int type = bundle.getInt("type", 0);
            int state = bundle.getInt("state", 0);
            int mode = bundle.getInt("mode", 0);
            String date = bundle.getString("date", "");
            String ordercode = bundle.getString("ordercode", "");
            double money = bundle.getDouble("money", 0);
            double paymoney = bundle.getDouble("paymoney", 0);
            double integralbuymoney = bundle.getDouble("integralbuymoney", 0);
            String name = bundle.getString("name", "");
            String headimg = bundle.getString("headimg", "");
            String accountnumber = bundle.getString("accountnumber", "");
            double customercouponmoney = bundle.getDouble("customercouponmoney", 0);
            double totalprice = bundle.getDouble("totalprice", 0);
            // Formatted once and reused for the header, which gets "+" for type 1 and "-" for type
            // 2.
            String mMoney = df.format(money);
            // Any type other than 1 or 2 leaves the whole screen as the layout defines it.
            if (type == 1) {
                GlideUtils.display(this, ivUserImage, headimg);
                tvUserNikeName.setText(name);
                tvOne.setText("收入方式");
                tvTwo.setText("订单金额");
                tvFour.setText("折扣优惠");
                tvFive.setText("支付方式");
                tvSix.setText("订单编号");
                tvSeven.setText("付款时间");
                tvMoney.setText("+" + mMoney);
                tvOneRight.setText("收钱码");
                // Row three shows the points deduction when it is positive; otherwise it shows the
                // coupon amount, even when that is 0.00.
                if (integralbuymoney > 0) {
                    tvThree.setText("喵粮抵扣");
                    tvThreeRight.setText(df.format(integralbuymoney) + "元");
                } else {
                    tvThree.setText("优惠券");
                    tvThreeRight.setText(df.format(customercouponmoney) + "元");
                }
                // Discount is the listed price minus coupon, received money and deduction, e.g.
                // totalprice 100, coupon 10, money 80, deduction 0 gives "10.00"; when totalprice
                // is 0 or less, paymoney stands in as the price.
                if (totalprice > 0){
                    tvTwoRight.setText(df.format(totalprice) + "元");
                    float discoutM = (float) (totalprice - customercouponmoney - money - integralbuymoney);
                    tvFourRight.setText(df.format(discoutM) + "元");
                }else {
                    tvTwoRight.setText(df.format(paymoney) + "元");
                    float discoutMoney = (float) (paymoney - customercouponmoney - money - integralbuymoney);
                    tvFourRight.setText(df.format(discoutMoney) + "元");
                }
                // Maps payment codes to a channel label; a code matching no branch leaves row
                // five's value as the layout default.
                if (payway == 1 || payway == 2 || payway == 3001 || payway == 3005 || payway == 3101) {
                    tvFiveRight.setText("微信");
                } else if (payway == 3 || payway == 3001) {
                    tvFiveRight.setText("喵掌微信");
                } else if (payway == 5 || payway == 4001 || payway == 4005) {
                    tvFiveRight.setText("支付宝");
                } else if (payway == 4 || payway == 4001) {
                    tvFiveRight.setText("喵掌支付宝");
                }
                tvSixRight.setText(ordercode);
                tvSevenRight.setText(date);
            } else if (type == 2) {
                rlOne.setVisibility(View.VISIBLE);
                rlTwo.setVisibility(View.VISIBLE);
                rlthree.setVisibility(View.VISIBLE);
                rlfour.setVisibility(View.VISIBLE);
                rlfive.setVisibility(View.GONE);
                rlsix.setVisibility(View.GONE);
                rlseven.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                tvMoney.setText("-" + mMoney);
                tvOne.setText("提现描述");
                tvTwo.setText("提现账户");
                tvThree.setText("订单编号");
                // mode picks the account text, the name line and the icon; mode 0, which is also
                // the value when the extra is missing, shows the same as mode 1, and any other
                // value sets none of the three.
                if (mode == 1) {
                    tvTwoRight.setText("支付宝("+accountnumber+")");
                    tvUserNikeName.setText("支付宝");
                    ivUserImage.setBackgroundResource(R.drawable.bg_bill_ali_list);
                } else if (mode == 2) {
                    tvTwoRight.setText("微信");
                    tvUserNikeName.setText("微信");
                    ivUserImage.setBackgroundResource(R.drawable.bg_bill_wx);
                } else if (mode == 3) {
                    tvTwoRight.setText("银行卡");
                    tvUserNikeName.setText("银行卡");
                    ivUserImage.setBackgroundResource(R.drawable.bg_user_card);
                } else if (mode == 0) {
                    tvTwoRight.setText("支付宝("+accountnumber+")");
                    tvUserNikeName.setText("支付宝");
                    ivUserImage.setBackgroundResource(R.drawable.bg_bill_ali_list);
                }
                // Row four always holds the date, but its label depends on state below.
                tvThreeRight.setText(ordercode);
                tvFourRight.setText(date);
                // States 1 and 3 prefer a non-empty desc and otherwise show fixed text, state 2
                // ignores desc, and any other state leaves row one's value and row four's label
                // unchanged.
                if (state == 1) {
                    tvFour.setText("申请时间");
                    if (desc == null||desc.length() == 0) {
                        tvOneRight.setText("提现申请中");
                    }else {
                        tvOneRight.setText(desc);
                    }
                } else if (state == 2) {
                    tvFour.setText("入账时间");
                    tvOneRight.setText("提现成功");
                } else if (state == 3) {
                    tvFour.setText("申请时间");
                    if (desc != null && desc.length() != 0) {
                        tvOneRight.setText(desc);
                    }else {
                        tvOneRight.setText("提现失败");
                    }

                }
            }

        }
    }
}
