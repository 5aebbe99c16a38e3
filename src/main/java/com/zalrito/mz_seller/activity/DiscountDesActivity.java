/*
 * Shows a fixed discount-description layout with no presenter or data, and the toolbar's back
 * button calls onBackPressed.
 */
package com.zalrito.mz_seller.activity;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * Description: 优惠说明界面
 */
public class DiscountDesActivity extends BaseActivity{
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;    //自定义标题
    /**
     * Left empty because this screen uses no presenter or model.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_des;
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
