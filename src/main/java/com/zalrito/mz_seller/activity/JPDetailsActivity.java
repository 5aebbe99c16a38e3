/*
 * Shows the details of one notice, which is either a purchase order or a withdrawal. The screen
 * reads orderId, type and delaerId from the launching intent's extras and asks NoticePresenter for
 * the notice. The presenter answers through the NoticeContract.View callbacks, getNoticeInfo or
 * showErrorTip. The notice's type picks how the same seven label/value rows are filled. A purchase
 * shows the payer, the price breakdown and the payment channel, and a withdrawal shows only four
 * rows with the account and status.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.NoticeContract;
import com.zalrito.mz_seller.mvp.model.NoticeModel;
import com.zalrito.mz_seller.mvp.presenter.NoticePresenter;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.text.DecimalFormat;

/**
 * mPresenter and mModel are not declared here and come from BaseActivity, typed by its two generic
 * arguments.
 */
public class JPDetailsActivity extends BaseActivity<NoticePresenter, NoticeModel> implements NoticeContract.View {

    /**
     * Each bound field is assigned by JPDetailsActivity_ViewBinding from the id in its annotation.
     * tvOne to tvSeven hold row labels and the matching "Right" views hold row values.
     */
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNikeName;

    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;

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

    /**
     * Hidden only for withdrawals, together with rows five to seven.
     */
    @BindView(R.id.v_four)
    View viewFour;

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

    /**
     * Always two decimals and at least one integer digit, so 3.456 becomes "3.46" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_jpdetails;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so that responses come back to
        // getNoticeInfo and showErrorTip; recvData depends on this link through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Sends the notice request; the toolbar's left button then acts like the system back key.
        recvData();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }


    /**
     * With no extras or an empty bundle, no request is sent and the rows keep their layout text.
     * Missing keys fall back to "" or 0, and delaerId is sent as a string, so an absent id goes
     * out as "0".
     */
    private void recvData() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            String orderId = b.getString("orderId", "");
            String type = b.getString("type", "");
            int delaerId = b.getInt("delaerId", 0);
            mPresenter.getNoticeInfoRequest(type, delaerId + "", orderId);
        }
    }

    @Override
    public void getNoticeInfo(NoticeInfo noticeInfo) {
        // A null notice leaves the screen exactly as it was.
        if (noticeInfo != null) {
            String desc = noticeInfo.getDesc();
            int payway = noticeInfo.getWay();
            int type = noticeInfo.getType();//1 购买订单 2 提现
            int state = noticeInfo.getState();// 提现状态 1 申请中 2 成功 3 失败
            String ordercode = noticeInfo.getCode();
            String name = noticeInfo.getNickname();
            double money = noticeInfo.getMoney();
            String date = noticeInfo.getTime();
            String headImg = noticeInfo.getHeadImg();
            double integralbuy = noticeInfo.getIntegralbuy();
            int mode = noticeInfo.getMode();// 提现账户 0/1 支付宝 2 微信 3 银行卡
            double totalprice = noticeInfo.getTotalprice();
            double paymoney = noticeInfo.getPaymoney();//实际付款（订单实付款）
            double customercouponmoney = noticeInfo.getCustomercouponmoney();//优惠券的钱
            String accountnumber = noticeInfo.getAccountnumber();//账号
            // The amount is formatted once and is then shown with "+" for a purchase and "-" for a
            // withdrawal.
            String mMoney = df.format(money);
            if (type == 1) {
                //购买订单
                GlideUtils.display(this, ivUserImage, headImg);
                tvUserNikeName.setText(name);
                tvOne.setText("收入方式");
                tvTwo.setText("订单金额");
                tvFour.setText("折扣优惠");
                tvFive.setText("支付方式");
                tvSix.setText("订单编号");
                tvSeven.setText("付款时间");
                tvMoney.setText("+" + mMoney);
                tvOneRight.setText("收钱码");
                // Only one deduction is shown in row three: the integralbuy amount when it is
                // positive, otherwise the coupon amount, which may be 0.00.
                if (integralbuy > 0) {
                    tvThree.setText("喵粮抵扣");
                    tvThreeRight.setText(df.format(integralbuy) + "元");
                } else {
                    tvThree.setText("优惠券");
                    tvThreeRight.setText(df.format(customercouponmoney) + "元");
                }

                // The order amount is totalprice when it is positive, else paymoney. The discount
                // is what that base leaves after coupon, received money and integralbuy. Example:
                // 100 - 10 - 80 - 5 gives 5.00. The discount is cast to float before formatting.
                if (totalprice > 0) {
                    tvTwoRight.setText(df.format(totalprice) + "元");//订单金额--->使用原价和实付价，当存在订单原价时用订单原价，没有时用订单实际支付款
                    float discoutM = (float) (totalprice - customercouponmoney - money - integralbuy);
                    tvFourRight.setText(df.format(discoutM) + "元");//折扣优惠
                } else {
                    tvTwoRight.setText(df.format(paymoney) + "元");//订单金额--->使用原价和实付价，当存在订单原价时用订单原价，没有时用订单实际支付款
                    float discoutMoney = (float) (paymoney - customercouponmoney - money - integralbuy);
                    tvFourRight.setText(df.format(discoutMoney) + "元");//折扣优惠
                }

                // The branches are tested in order and the first match sets the channel text; a
                // payway matching no branch leaves row five's value untouched.
                if (payway == 1 || payway == 2 || payway ==3001 || payway ==3101) {
                    tvFiveRight.setText("微信");//支付方式
                } else if (payway == 3 || payway ==3001 || payway ==3005) {
                    tvFiveRight.setText("喵掌微信");//支付方式
                } else if (payway == 5 || payway ==4001) {
                    tvFiveRight.setText("支付宝");//支付方式
                } else if (payway == 4 || payway ==4001 || payway ==4005) {
                    tvFiveRight.setText("喵掌支付宝");//支付方式
                }
                tvSixRight.setText(ordercode);
                tvSevenRight.setText(date);

            } else if (type == 2) {//提现
                // Withdrawals show rows one to four and hide rows five to seven and the divider.
                // The amount is prefixed with "-".
                rlOne.setVisibility(View.VISIBLE);
                rlTwo.setVisibility(View.VISIBLE);
                rlthree.setVisibility(View.VISIBLE);
                rlfour.setVisibility(View.VISIBLE);
                rlfive.setVisibility(View.GONE);
                rlsix.setVisibility(View.GONE);
                rlseven.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                tvMoney.setText("-" + mMoney);
                tvOne.setText("提现描述");//提现描述
                tvTwo.setText("提现账户");
                tvThree.setText("订单编号");
                tvFour.setText("申请时间");
                tvThreeRight.setText(ordercode);
                tvFourRight.setText(date);

                //提现账户 和 头像
                if (mode == 1 || mode == 0) {//支付宝
                    // Modes 0 and 1 show the account number in brackets, and modes 2 and 3 show
                    // only the channel name. In these cases the avatar gets a fixed drawable
                    // instead of a loaded image. Any other mode leaves row two, the name and the
                    // avatar unset.
                    tvTwoRight.setText("支付宝(" + accountnumber + ")");
                    tvUserNikeName.setText("支付宝");
                    ivUserImage.setBackgroundResource(R.drawable.bg_bill_ali_list);
                } else if (mode == 2) {//微信
                    tvTwoRight.setText("微信");
                    tvUserNikeName.setText("微信");
                    ivUserImage.setBackgroundResource(R.drawable.bg_bill_wx);
                } else if (mode == 3) {
                    tvTwoRight.setText("银行卡");
                    tvUserNikeName.setText("银行卡");
                    ivUserImage.setBackgroundResource(R.drawable.bg_user_card);
                }

                tvThreeRight.setText(ordercode);
                tvFourRight.setText(date);

                // The state sets row four's label and the status text in row one. For states 1 and
                // 3, a non-empty desc replaces the default status text, while state 2 always shows
                // the success text. Other states leave row one's value as it was.
                if (state == 1) {
                    tvFour.setText("申请时间");
                    if (desc == null || desc.length() == 0)
                        tvOneRight.setText("提现申请中");//提现状态
                    else
                        tvOneRight.setText(desc);//提现状态
                } else if (state == 2) {
                    tvFour.setText("入账时间");
                    tvOneRight.setText("提现成功");//提现状态
                } else if (state == 3) {
                    tvFour.setText("申请时间");
                    if (desc == null || desc.length() == 0)
                        tvOneRight.setText("提现失败");//提现状态
                    else tvOneRight.setText(desc);//提现状态
                }
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors from the presenter are only shown as a toast; the rows are not changed.
        ToastUtils.toast(msg);
    }
}
