/*
 * Account security menu: the toolbar's back button leaves, and each of the two rows opens its own
 * password screen through ComActFun.nextAct2Res.
 */
package com.zalrito.mz_seller.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * 账户安全：leads to changing the login password (old + new) and the trade password (the old one
 * is verified first).
 */
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The toolbar's left button behaves like the system back key.
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.rl_login_pwd, R.id.rl_pay_pwd})
    public void onClick(View view) {
        // Only the two row ids are bound to this handler, so no other view reaches the switch.
        switch (view.getId()) {
            case R.id.rl_login_pwd://修改登录密码
                ComActFun.nextAct2Res(this, ReLoginPwdActivity.class);
                break;
            case R.id.rl_pay_pwd://修改交易密码
                ComActFun.nextAct2Res(this, RPwdActivity.class);
                break;
        }
    }
}
