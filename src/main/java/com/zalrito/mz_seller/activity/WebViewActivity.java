/*
 * Shows a web page inside the screen. initView first reads the "url" and "title" extras, then sets
 * the toolbar title and back action, then sets up the WebView with the progress bar, syncs cookies
 * for the stored dealer ID and loads the url. recvData must run first because the later two steps
 * read the fields it fills.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.WebViewUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

/**
 * 网页页面
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;   //H5界面

    @BindView(R.id.act_web_view_toolbar)
    CustomToolBar toolBar;

    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Stays null when the intent has no extras, and is then passed as-is to cookie sync and
     * loadUrl.
     */
    private String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        recvData();
        initToolbar();
        configWebView();
    }

    private void initToolbar() {
        // An empty or missing title keeps whatever title the toolbar layout already shows.
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitleText(title);
        }
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                WebViewActivity.this.onBackPressed();
            }
        });

    }

    private void recvData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    private void configWebView() {
        // Dealer ID comes from the "Info" preference store under key "ID", and the cookies synced
        // for the url are tied to it.
        int dealerId = SPUtil.getInstance().init(mContext, "Info").getInt("ID");
        WebViewUtils.webSet(webView, this, null, pb);
        WebViewUtils.synCookies(mContext, url, dealerId);
        webView.loadUrl(url);
    }

}
