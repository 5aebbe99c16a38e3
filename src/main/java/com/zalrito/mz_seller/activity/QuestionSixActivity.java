/*
 * Shows a rule page from a fixed URL inside a WebView, with a fallback panel when the device is
 * offline. initView configures the WebView and cookies through WebViewUtils, then loads the page
 * only if NetUtils reports a network; otherwise llNonet is shown. The retry button repeats that
 * check, and the toolbar back button walks the WebView history before leaving. onDestroy tears the
 * WebView down.
 */
package com.zalrito.mz_seller.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.utils.WebViewUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionSixActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    /**
     * Used for the first load, for every retry, and passed to synCookies before the first loadUrl.
     */
    private String welfareUrl = "https://mobile.example/rule/19";
    @Override
    public int getLayoutId() {
        return R.layout.activity_question_six;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebViewUtils.webSet(webView, this,null,pb);
        WebViewUtils.synCookies(this,welfareUrl,0);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Back first steps through pages visited inside the WebView; the activity closes
                // only when that history is empty.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        boolean connected = NetUtils.isNetworkAvailable(this);
        if (connected) {
            webView.loadUrl(welfareUrl);
            llNonet.setVisibility(View.GONE);
        } else {
            // When offline at start, the panel holding the retry button is shown so the user has
            // something to tap.
            llNonet.setVisibility(View.VISIBLE);
            ToastUtils.toast("网络不可用，请检查你的网络");
        }
    }

    @OnClick(R.id.tv_try_agin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_agin:
                boolean connected = NetUtils.isNetworkAvailable(this);
                if (connected) {
                    webView.loadUrl(welfareUrl);
                    llNonet.setVisibility(View.GONE);
                } else {
                    ToastUtils.toast("网络不可用，请检查你的网络");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null){
            // The WebView is detached from its parent before destroy(), which expects the view to
            // be out of the hierarchy.
            ViewParent parent = webView.getParent();
            if ( parent != null ) {
                ((ViewGroup)parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            // Any error thrown by destroy is swallowed so the rest of activity teardown still
            // runs.
            try{
                webView.destroy();
            }catch (Throwable ex){

            }
        }
    }
}
