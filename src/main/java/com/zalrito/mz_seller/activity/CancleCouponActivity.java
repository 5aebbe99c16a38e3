/*
 * Shows the details of one coupon passed in through the launching intent's extras and lets the
 * seller end it. initView reads the dealer id from the shared preference store named "Info", then
 * recData fills the labels from the bundle and decides which parts are visible. A click on the
 * commit view opens a confirmation dialog, and only its OK button sends the end request through
 * the presenter with the stored coupon id. getEndCoupons then broadcasts a change event and closes
 * the page. The used-data view opens UsedInfoActivity with that id, and the scale icon opens a
 * CouponChoseDialog whose OK button only dismisses it.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CancleCouponContract;
import com.zalrito.mz_seller.mvp.model.CancleCouponModel;
import com.zalrito.mz_seller.mvp.presenter.CancleCouponPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.ChooseDialog;
import com.zalrito.mz_seller.widget.dialog.CouponChoseDialog;

public class CancleCouponActivity extends BaseActivity<CancleCouponPresenter, CancleCouponModel> implements CancleCouponContract.View {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_coupon_condition)
    TextView tvCouponCondition;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.view_line)
    View vielIne;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllnum;
    @BindView(R.id.tv_used_data)
    TextView tvUsedData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_men)
    RelativeLayout rlMen;
    @BindView(R.id.tv_rate)
    TextView tvReta;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    /**
     * Coupon id from the extras, used both for the end request and as the couponId passed to the
     * used-data page.
     */
    private int id;
    private int dealerId;
    private int index;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_coupon;
    }

    @Override
    public void initPresenter() {
        // The end request later goes through mPresenter, so the view and model are handed to it
        // here, before any click can reach it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        // recData also sets the toolbar title from the coupon status, so it runs before the
        // back-button listener is attached.
        recData();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * With no extras nothing is filled, and id and index stay 0.
     */
    private void recData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int usecondition = bundle.getInt("usecondition");
            int parvalue = bundle.getInt("parvalue");
            String starttime = bundle.getString("starttime");
            String endtime = bundle.getString("endtime");
            int couponsnum = bundle.getInt("couponsnum");
            int limitnum =  bundle.getInt("limitnum");
            String couponsname = bundle.getString("couponsname");
            double reta = bundle.getDouble("reta");
            int couponsStatus = bundle.getInt("couponsStatus");
            // The rate arrives as a fraction and is shown as a percentage by concatenating the
            // double as it is, so 0.5 becomes the text 50.0%.
            tvReta.setText(100*reta+"%");
            // Only an exact match on this name shows the condition row. Any other name, including
            // null, falls to the second type and hides the row.
            if (TextUtils.equals("满减券" , couponsname)){
                rlMen.setVisibility(View.VISIBLE);
                tvCouponType.setText("满减券");
                tvCouponCondition.setText(usecondition+"");
            }else {
                tvCouponType.setText("立减券");
                rlMen.setVisibility(View.GONE);
            }
            // Status 1 is the only status that shows the divider and the commit view, so only such
            // coupons can be ended here. Every other status gets the read-only title.
            if (couponsStatus==1){
                customToolBar.setTitleText("结束活动");
                vielIne.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
            }else {
                vielIne.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                customToolBar.setTitleText("活动详情");
            }
            index = bundle.getInt("index");
            id = bundle.getInt("id");
            // Both times keep only the text before their first space. If either string has no
            // space, neither label is set and both keep their layout text.
            if (starttime.contains(" ") && endtime.contains(" ")) {
                starttime = starttime.substring(0, starttime.indexOf(" "));
                endtime = endtime.substring(0, endtime.indexOf(" "));
                tvBeginTime.setText(starttime);
                tvEndTime.setText(endtime);
            }
            tvCouponMoney.setText(parvalue+"");
            tvAllnum.setText(couponsnum+"");
            // When limitnum equals couponsnum, a fixed text is shown in place of the number.
            if (couponsnum == limitnum){
                tvLimitNum.setText("不限");
            }else {

                tvLimitNum.setText(limitnum+"");
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_used_data, R.id.iv_scale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                cancleCoupons();
                break;
            case R.id.iv_scale:
                CouponChoseDialog ch = new CouponChoseDialog(this);
                ch.show(new CouponChoseDialog.onClick() {
                    @Override
                    public void setOk(CouponChoseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_used_data:
                Bundle b = new Bundle();
                b.putInt("couponId", id);
                ComActFun.nextAct4Flag(this, UsedInfoActivity.class, b, null);
                break;
        }
    }

    /**
     * 取消优惠券
     */
    private void cancleCoupons() {
        ChooseDialog chooseDialog = new ChooseDialog(this);
        chooseDialog.setContent("您确定要结束活动？");
        // The request is sent only from OK. Cancel just closes the dialog, so no request is made.
        chooseDialog.show(new ChooseDialog.onClick() {
            @Override
            public void setOk(ChooseDialog dialog) {
                mPresenter.getEndCouponsRequest(id);
                dialog.dismiss();
            }

            @Override
            public void setCancle(ChooseDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }


    /**
     * 结束活动成功
     */
    @Override
    public void getEndCoupons(Object info) {
        // Notifies subscribers of the couponNum event that the coupon count changed. The payload
        // is null, so receivers act on the event name alone.
        mRxManager.post("couponNum", null);//优惠券数发生删除变化
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        ToastUtils.toast("活动已结束");
        // 延时1200ms关闭此页面
        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1200);
    }

}
