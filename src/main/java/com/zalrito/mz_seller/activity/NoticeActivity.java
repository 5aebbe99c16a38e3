/*
 * Shows a message passed in the intent extra "content". Tapping OK calls launchApp, which restarts
 * the app's launch activity when some activity is still tracked and then always closes this
 * screen.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.utils.CustomActivityManager;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("content");
        // The concatenation turns the extra into a String before it is shown.
        tvContent.setText("" + content);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchApp();
            }
        });
    }

    public void launchApp() {
        // With no tracked top activity the screen just closes without starting anything.
        if (CustomActivityManager.getInstance().getTopActivity() != null) {
            Intent intent = BaseApplication.getApp().getPackageManager().getLaunchIntentForPackage(BaseApplication.getApp().getPackageName());
            // CLEAR_TOP closes the activities above the launch activity if it is already in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseApplication.getApp().startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

}
