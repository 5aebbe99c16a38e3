/*
 * Shows the dealer's marketing entry screen. initView calls initData, which signs the stored
 * dealer id and asks the presenter for dealer info. The presenter answers through getDealerInfo,
 * which stores the discount rate, the discount switch state and lngLat, and shows or hides the
 * discount labels. onClick then passes those stored values to the red-bag and discount screens, so
 * a tap before the first answer sends the defaults (0, 0 and null).
 */
package com.zalrito.mz_seller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.DealerInfoContract;
import com.zalrito.mz_seller.mvp.model.DealerInfoModel;
import com.zalrito.mz_seller.mvp.presenter.DealerInfoPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class MarketingActivity extends BaseActivity<DealerInfoPresenter, DealerInfoModel> implements DealerInfoContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * One decimal place with at least one integer digit, used to show the rate in tenths: 0.85 *
     * 10 gives "8.5".
     */
    private DecimalFormat df = new DecimalFormat("#0.0");
    private double integralDiscount;
    private int isOpenDiscount;
    private String lngLat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing;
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
                MarketingActivity.this.onBackPressed();
            }
        });
        initData();
    }

    private void initData() {
        // Reads the dealer id from the "Info" preferences under "ID"; if none is stored it is 0
        // and the request still goes out with id 0.
        int dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + dealerId);
        // The signature covers exactly the map sent, here only the id, so the signed key must
        // match what the presenter sends.
        String sign = SignUtils.genSign(map);
        mPresenter.getDealerInfoRequest(dealerId, sign);
    }

    @OnClick({R.id.rl_coupon, R.id.rl_red_bag, R.id.rl_discount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon: //优惠券
                ComActFun.nextAct2Res(this, MineCouponActivity.class);
                break;
            case R.id.rl_red_bag: //红包
                Bundle bb = new Bundle();
                bb.putString("lngLat", lngLat);
                ComActFun.nextAct4Flag(this, RedBagManageActivity.class, bb, null);
                break;

            case R.id.rl_discount: //折扣
                Bundle bundle = new Bundle();
                // Both values come from the last getDealerInfo answer, not from a fresh request.
                bundle.putInt("isOpenDiscount", isOpenDiscount);
                bundle.putDouble("discountNum", integralDiscount);
                ComActFun.nextAct4Flag(this, SetDealerDiscountActivity.class, bundle, null);
                break;
            default:
                break;

        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void postRefresh() {
        // A refresh repeats the whole signed request, and getDealerInfo then overwrites the stored
        // fields.
        initData();
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {
        // A null answer keeps the earlier values and leaves the labels as they were.
        if (info != null) {
            integralDiscount = info.getIntegralDiscount();
            isOpenDiscount = info.getIsOpenDiscount();
            lngLat = info.getLngLat();
            // A rate of 0 or less counts as no discount, and both labels are hidden.
            if (integralDiscount > 0) {
                // Example: integralDiscount 0.85 becomes 8.5, shown as "8.5折".
                String discount = df.format(integralDiscount * 10);
                tvState.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount + "折");
                // Only state 2 counts as switched on; any other value shows the grey "not on"
                // style.
                if (isOpenDiscount == 2) {
                    tvState.setText("已开启");
                    tvState.setTextColor(Color.parseColor("#2692FF"));
                    tvState.setBackgroundResource(R.drawable.shape_bag_bule);
                } else {
                    tvState.setText("未开启");
                    tvState.setTextColor(Color.parseColor("#A0A0A0"));
                    tvState.setBackgroundResource(R.drawable.shape_bag_gary);
                }

            } else {
                tvState.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
            }
        }
    }
}
