/*
 * Lets a dealer pick a discount rate on two wheels, turn discounting on or off, and submit both as
 * a signed request through DiscountSetPresenter. The left wheel shows digits 1–9 and the right
 * wheel shows 0–8. initView must run initDes first, which turns the incoming discount into the two
 * starting wheel positions, before onBusinessTimePicker builds the wheels from them. tvMid mirrors
 * the wheels as "X.Y折". On success it posts "changeInfo" through mRxManager and closes the screen
 * 1200 ms later.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.util.ConvertUtils;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.DiscountSetContract;
import com.zalrito.mz_seller.mvp.model.DiscountSetModel;
import com.zalrito.mz_seller.mvp.presenter.DiscountSetPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.WheelView3d;
import com.zalrito.mz_seller.widget.dialog.DiscountDesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置折扣
 *
 */
public class SetDealerDiscountActivity extends BaseActivity<DiscountSetPresenter, DiscountSetModel> implements DiscountSetContract.View {

    @BindView(R.id.left_wheelview)
    WheelView3d wv_left;

    @BindView(R.id.right_wheelview)
    WheelView3d wv_right;

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;

    @BindView(R.id.tv_mid)
    TextView tvMid;

    @BindView(R.id.tb_dicount)
    ToggleButton tbDicount;

    private SPUtil sPUtil;

    /**
     * Holds 2 while the toggle is checked and 1 while it is unchecked; it stays 0 only if no
     * extras arrived and the toggle was never touched.
     */
    private int isOpenType;//判断开关状态 1表示不打折

    private int dealerId;//代理商id
    /**
     * Starts as the digit decoded from the incoming discount (for example 8), but the wheel
     * listeners overwrite these with selected indices. commitData reads the wheels directly, not
     * these fields.
     */
    private int oneItemText;//左边一个折扣选择
    private int twoItemText;//右边一个折扣选择
    /**
     * Filled by onBusinessTimePicker with "1".."9" (left) and "0".."8" (right). commitData indexes
     * them by wheel position, so they must be built before a commit is possible.
     */
    private ArrayList<String> disLeft;//折扣金额集合
    private ArrayList<String> disRight;//折扣金额集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_dealer_discount;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                SetDealerDiscountActivity.this.onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.nextAct2Res(SetDealerDiscountActivity.this, DiscountDesActivity.class);
            }
        });

        initDes();
        initListener();
        iniWheelView();
    }

    private void iniWheelView() {
        onBusinessTimePicker();
    }

    /**
     * 描述
     */
    private void initDes() {
        sPUtil = SPUtil.getInstance().init(mContext, "Info");
        dealerId = sPUtil.getInt("ID");
        // The description panel stays visible until the user taps it once, which stores
        // isShowDiscount as true.
        boolean isShowCoupon = sPUtil.getBoolean("isShowDiscount");
        if (!isShowCoupon) {
            rlDescription.setVisibility(View.VISIBLE);
        }
        //折扣实体优惠数据
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, the toggle, label and wheel positions keep their defaults.
        if (null != bundle && bundle.size() > 0) {
            int isDisOpen = bundle.getInt("isOpenDiscount");
            double discountNum = bundle.getDouble("discountNum");
            // A rate of 0 or at least 1 means no real discount, so the wheels start at 8 and 0,
            // shown as "8.0折".
            if (discountNum == 0 || discountNum >= 1) {
                oneItemText = 8;
                twoItemText = 0;
            } else {
                // Two digits are taken from the rounded percentage. For 0.85, Math.round(85.0)
                // gives "85", so the wheels get 8 and 5. For 0.8 the result is "80", giving 8 and
                // 0. For 0.05 the text is "5", which is too short, so both fields keep their
                // previous values.
                String discount = String.valueOf(Math.round(discountNum * 100));
                if (null != discount && discount.length() >= 2) {
                    oneItemText = Integer.parseInt(discount.substring(0, 1));
                    twoItemText = Integer.parseInt(discount.substring(1, 2));
                }

            }

            //赋值
            tvMid.setText(oneItemText + "." + twoItemText + "折");

            // An incoming isOpenDiscount of 1 means off. The listener is attached later in
            // initListener, so setChecked here does not update isOpenType, and it is assigned by
            // hand in both branches.
            if (isDisOpen == 1) {
                isOpenType = 1;
                tbDicount.setChecked(false);
            } else {
                tbDicount.setChecked(true);
                isOpenType = 2;
            }
        }

    }

    /**
     * 设置监听
     */
    private void initListener() {
        tbDicount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isOpenType = 2;
                } else {
                    isOpenType = 1;
                }
            }
        });
    }

    /**
     * One handler covers submit, the calculation-details dialog and dismissal of the description
     * panel.
     */
    @OnClick({R.id.tv_commit, R.id.iv_scale, R.id.rl_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://确定
                commitData();
                break;
            case R.id.iv_scale://计算详情
                DiscountDesDialog desDialog = new DiscountDesDialog(this);
                desDialog.show(new DiscountDesDialog.onClick() {
                    @Override
                    public void setOk(DiscountDesDialog mBottomDialogView) {
                        mBottomDialogView.dismiss();
                    }
                });
                break;
            case R.id.rl_description://折扣说明
                // Persists the dismissal so initDes keeps the panel hidden on later visits.
                sPUtil.putBoolean("isShowDiscount", true);
                rlDescription.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * 提交数据
     */
    private void commitData() {
        //提交折扣
        String disOne = disLeft.get(wv_left.getSelectedIndex());
        String disTwo = disRight.get(wv_right.getSelectedIndex());
        // Builds the rate from the current wheel values. Left index 7 ("8") and right index 5
        // ("5") give "8.50".
        String integralDiscount = disOne + "." + disTwo + "0";

        // The signature covers the same ID, discount and switch values that are passed to the
        // request, so the two must be changed together.
        Map<String, String> map = new HashMap<>();
        map.put("ID", dealerId + "");
        map.put("IntegralDiscount", integralDiscount);
        map.put("isOpenDiscount", isOpenType + "");
        String sign = SignUtils.genSign(map);
        mPresenter.getDiscountInfoRequest(dealerId, integralDiscount, isOpenType, sign);
    }


    /**
     * 折扣选择器
     */
    public void onBusinessTimePicker() {
        // The same lists are stored in disLeft and disRight, so commitData later reads what the
        // wheels display.
        final ArrayList<String> strings1 = disLeft = new ArrayList<>();
        final ArrayList<String> strings2 = disRight = new ArrayList<>();

        for (int i = 1; i <= 9; i++) {
            strings1.add(i + "");
        }

        for (int i = 0; i <= 8; i++) {
            strings2.add(i + "");
        }


        // The left list starts at "1", so digit d sits at index d-1. For example, 8 is at index 7.
        wv_left.setItems(strings1, oneItemText - 1);

        wv_left.setTextColor(0xFF1A1A1A);
        wv_left.setTextSize(16f);
        wv_left.setOffset(3);

        WheelView3d.DividerConfig dividerConfig = new WheelView3d.DividerConfig();
        dividerConfig.setColor(0xFFe1e1e1);
        dividerConfig.setAlpha(100);
        dividerConfig.setThick(ConvertUtils.toPx(this, 1));
        wv_left.setDividerConfig(dividerConfig);

        wv_left.setOnItemSelectListener(new WheelView3d.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // Stores the index, not the digit; index 7 means "8".
                oneItemText = selectedIndex;
                // Rebuilds the label from both wheels, so turning either wheel keeps "X.Y折" in
                // step.
                tvMid.setText(strings1.get(selectedIndex) + "." + strings2.get(wv_right.getSelectedIndex()) + "折");
            }
        });

        wv_right.setItems(strings2, twoItemText);
        wv_right.setTextColor(0xFF1A1A1A);
        wv_right.setTextSize(16f);
        wv_right.setOffset(3);

        WheelView3d.DividerConfig dividerConfig1 = new WheelView3d.DividerConfig();
        dividerConfig1.setColor(0xFFe1e1e1);
        dividerConfig1.setAlpha(100);
        dividerConfig1.setThick(ConvertUtils.toPx(this, 1));
        wv_right.setDividerConfig(dividerConfig);
        wv_right.setOnItemSelectListener(new WheelView3d.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // On the right wheel the index equals the digit, because the list starts at "0".
                twoItemText = selectedIndex;
                tvMid.setText(strings1.get(wv_left.getSelectedIndex()) + "." + strings2.get(selectedIndex) + "折");
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getDiscountInfo(Object info) {
        ToastUtils.toast("设置成功");
        //通知刷新折扣信息
        mRxManager.post("changeInfo", null);
        // Finishing on the application handler 1200 ms later leaves the success toast on screen
        // before the activity closes.
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetDealerDiscountActivity.this.finish();
            }
        }, 1200);

    }


}
