/*
 * Static coupon-description screen: it gives BaseActivity its layout, needs no presenter, and
 * makes the toolbar's left button act like the back key.
 */
package com.zalrito.mz_seller.activity;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class CouponDesActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_des;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // onBackPressed is used instead of finish, so the system back behavior applies, and by
        // default that closes this screen.
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
