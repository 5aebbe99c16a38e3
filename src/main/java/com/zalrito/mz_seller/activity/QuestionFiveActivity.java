/*
 * Shows a rules web page in a WebView with a progress bar, syncing cookies for that address first.
 * The page loads only when the network is available; otherwise a no-network panel with a retry
 * button appears. The toolbar back button steps back through WebView history before leaving the
 * activity, and onDestroy detaches and tears down the WebView.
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

public class QuestionFiveActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    @BindView(R.id.pb)
    ProgressBar pb;


    /**
     * The same address is used for synCookies in initView and for every loadUrl, so changing it
     * here changes both.
     */
    private  String welfareUrl = "https://rules.example/rule/18";

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_five;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // init webview
        WebViewUtils.webSet(webView,this,null,pb);
        WebViewUtils.synCookies(this,welfareUrl,0);

        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Back moves through page history first; the activity closes only when there is no
                // history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });

        // Without a network nothing is loaded and the panel stays visible; tv_try_agin repeats
        // this same check.
        boolean availableNet = NetUtils.isNetworkAvailable(this);
        if(availableNet) {
            webView.loadUrl(welfareUrl);
            llNonet.setVisibility(View.GONE);
        } else {
            llNonet.setVisibility(View.VISIBLE);
            ToastUtils.toast("网络不可用，请检查你的网络");
        }
    }

    @OnClick({R.id.tv_try_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_agin:
                // If the retry still finds no network, the panel stays visible and only a toast is
                // shown.
                boolean availableNet = NetUtils.isNetworkAvailable(this);
                if(availableNet) {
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
        // After super.onDestroy, the view is removed from its parent, stopped, has JavaScript
        // turned off, has its history and content cleared, and is destroyed. Any Throwable from
        // destroy is swallowed, so teardown cannot crash the finishing activity.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
