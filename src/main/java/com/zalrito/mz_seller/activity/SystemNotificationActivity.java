/*
 * Shows one notification's text, taken from the launching intent, under a toolbar whose left
 * button acts as Back.
 */
package com.zalrito.mz_seller.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class SystemNotificationActivity extends BaseActivity {

    @BindView(R.id.act_system_noti_toolbar)
    CustomToolBar toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.act_system_notification;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolBar();
        // The "title" extra is shown as the body text. The intent must carry extras, because
        // getExtras() returns null otherwise and this call would throw.
        String title = getIntent().getExtras().getString("title");
        tvContent.setText(title);
    }

    private void initToolBar() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                SystemNotificationActivity.this.onBackPressed();
            }
        });
    }
}
