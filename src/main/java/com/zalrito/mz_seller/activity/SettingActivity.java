/*
 * Settings screen for the seller account. It shows the cache size and the version label, and has a
 * toggle that stores the "isJPOpen" flag. Clicks on its rows open other screens, clear the cache
 * or log out. Log-out clears the login flag, the push flag and the stored upload codes, stops push
 * delivery, and restarts at the login screen on a fresh task.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.SpListutils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.cache.DataCleanManager;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    /**
     * Mirrors the toggle only while the listener runs; the persisted value lives under "isJPOpen".
     */
    private boolean isOpen;
    private SPUtil spUtil;
    private String  cacheSize;
    @BindView(R.id.tv_versioncode)
    TextView tvVersionCode;
    @BindView(R.id.tb_voice)
    ToggleButton tbVoice;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        // The toggle is set before its listener is attached, so restoring the saved state does not
        // toast or write it back.
        boolean open = SpListutils.getBoolean(this, "isJPOpen");
        tbVoice.setChecked(open);
        //获得缓存大小
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            // On failure the label keeps its layout text and only a toast reports the error.
            tvCatch.setText(cacheSize);
        } catch (Exception e) {
            ToastUtils.toast("计算缓存失败,请重试");
            e.printStackTrace();
        }

        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The version string is fixed here and formatted into the ver_code resource.
        tvVersionCode.setText(getString(R.string.ver_code, "1.5.0"));

        tbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the new checked state under "isJPOpen", so the preference
                // always matches the toggle.
                if (isChecked) {
                    ToastUtils.toast("开");
                    isOpen = true;
                    SpListutils.putBoolean(SettingActivity.this, "isJPOpen", isOpen);
                } else {
                    ToastUtils.toast("关");
                    isOpen = false;
                    SpListutils.putBoolean(SettingActivity.this, "isJPOpen", isOpen);
                }
            }
        });

    }

    /**
     * One handler serves four bound views, and it dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_version, R.id.rl_clean_cache, R.id.rl_help_safety, R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                ComActFun.nextAct2Res(this, NotesActivity.class);
                break;
            case R.id.rl_clean_cache:
                getCache();
                break;
            case R.id.rl_help_safety:
                ComActFun.nextAct2Res(this, AccountSafeActivity.class);
                break;
            case R.id.tv_login_out:
                // Clears the login flag in the "Info" preferences, which is the same store the
                // other screens use for the shop id.
                spUtil.putBoolean("isLogin", false);
                SpListutils.putBoolean(this, "isJPOpen", false);
                // Push delivery is stopped along with the flag, so the saved toggle state and the
                // actual delivery agree after log-out.
                JPushInterface.stopPush(mContext);

                SpListutils.putString(this, "wxUpcode", "");
                SpListutils.putString(this, "AliUpcode", "");
                // The two upload codes are blanked before clean is called on the list preferences.
                SpListutils.clean();

                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
                // screen cannot return to this screen.
                ComActFun.nextAct4Flag(this, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
    }

    /**
     * Clears the application-wide cache and writes "0KB" without measuring again.
     */
    public void getCache() {
        DataCleanManager.clearAllCache(BaseApplication.getApp());
        ToastUtils.toast("清除缓存成功");
        tvCatch.setText("0KB");
    }
}
