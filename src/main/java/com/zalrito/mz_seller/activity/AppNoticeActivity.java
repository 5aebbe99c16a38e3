package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.WebViewUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * 系统消息详情：the page an app message links to. Extras "title" (shown in the toolbar) and
 * "url" (loaded in the WebView).
 */
public class AppNoticeActivity extends BaseActivity {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_notice;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the toolbar gets a null title and no page is loaded.
        String title = bundle == null ? null : bundle.getString("title");
        String url = bundle == null ? null : bundle.getString("url");
        customToolBar.setTitleText(title);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Back steps through the page history first and leaves when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        // Settings go on before the first load so that load already uses them.
        WebViewUtils.webSet(webView, this, null, pb);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
