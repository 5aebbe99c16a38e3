/*
 * Payment-success screen whose back action closes every activity tracked by AppManager, not just
 * this screen. Both the toolbar back button and the system back button take this path.
 */
package com.zalrito.mz_seller.activity;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.AppManager;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * 支付成功
 *
 */
public class SetUpShopPaySusV2Activity extends BaseActivity {


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up_shop_pay_sus_v2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Goes through onBackPressed so the toolbar shares the close-everything path
                // below.
                SetUpShopPaySusV2Activity.this.onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, finishAllActivity closes the rest of the stack that
        // AppManager tracks.
        AppManager.finishAllActivity();

    }

}
