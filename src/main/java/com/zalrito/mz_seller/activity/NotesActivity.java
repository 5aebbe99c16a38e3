/*
 * Shows a fixed rule page in a WebView. initView sets up the WebView with the progress bar and
 * syncs cookies for the URL. It then loads the page if the network is available, or shows a
 * no-network panel whose retry button tries again. The toolbar back button steps back through web
 * history before leaving. onDestroy detaches and tears down the WebView.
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

public class NotesActivity extends BaseActivity {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;

    /**
     * The same URL is used for the cookie sync and for both load paths.
     */
    private String welfareUrl = "https://seller.example/rule/16";

    @Override
    public int getLayoutId() {
        return R.layout.activity_notes;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebViewUtils.webSet(webView, this, null, pb);
        // The cookies are synced before any load, so the first request carries them.
        WebViewUtils.synCookies(this, welfareUrl, 0);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Steps back through pages opened inside the WebView before closing the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        boolean networkAvailable = NetUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            webView.loadUrl(welfareUrl);
            llNonet.setVisibility(View.GONE);
        } else {
            // The panel stays up until a retry finds a network.
            llNonet.setVisibility(View.VISIBLE);
            ToastUtils.toast("网络不可用，请检查你的网络");
        }

    }

    @OnClick({R.id.tv_try_agin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_agin: //刷新
                // The network is checked again at tap time; on failure only the toast shows and
                // the panel stays visible.
                boolean networkAvailable = NetUtils.isNetworkAvailable(this);
                if (networkAvailable) {
                    webView.loadUrl(welfareUrl);
                    llNonet.setVisibility(View.GONE);
                } else {
                    ToastUtils.toast("网络不可用，请检查你的网络");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from its parent before it is destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            // JavaScript is turned off so the page runs no more scripts during teardown.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                // Any throwable from destroy is caught so that onDestroy still returns normally.
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
