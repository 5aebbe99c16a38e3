/*
 * Launch screen that picks the first real screen from stored preferences, then finishes itself so
 * Back does not return to it.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;

public class SplashActivity extends BaseActivity {

    private boolean isLogin;
    private boolean firstAppIn;

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // isLogin is read from the "Info" store; firstAppIn defaults to true, so a device with no
        // "config" entry for it is sent to GuideActivity.
        isLogin = SPUtil.getInstance().init(mContext, "Info").getBoolean("isLogin");
        firstAppIn = SPUtil.getInstance().init(mContext, "config").getBoolean("firstAppIn", true);
        Bundle b = new Bundle();
        if (firstAppIn) {
            ComActFun.nextAct4Flag(this, GuideActivity.class, b, null);
            finish();
        } else {
            SharedPreferences shared = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            // Stores the inverse of isLogin: for example, a stored login of false writes
            // isFromLogin true and opens LoginActivity.
            editor.putBoolean("isFromLogin", isLogin?false:true);
            editor.apply();
            ComActFun.nextAct4Flag(this, isLogin ? MainActivity.class : LoginActivity.class, b, null);
            finish();
        }
    }

}
