package com.zalrito.mz_seller.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Common set-up of the app's H5 pages.
 */
public class WebViewUtils {

    /** Name under which the pages reach the activity's @JavascriptInterface methods. */
    public static final String JS_NAME = "android";

    /**
     * Turns on JavaScript and DOM storage, keeps links inside the WebView (or hands them to the
     * given client), shows loading progress in pb when there is one, and exposes the activity's
     * {@code @JavascriptInterface} methods to the page as window.android.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public static void webSet(WebView webView, Activity activity, WebViewClient client, final ProgressBar pb) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales pages laid out for a wider screen down to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The fallback loads every link inside this WebView. A client that is passed in replaces
        // it entirely.
        webView.setWebViewClient(client != null ? client : new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pb != null) {
                    pb.setProgress(newProgress);
                    // Hidden at 100 and shown again below it, so each new page load brings the bar
                    // back.
                    pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Every @JavascriptInterface method of the activity can be called by any page this WebView
        // loads, including pages reached through links.
        webView.addJavascriptInterface(activity, JS_NAME);
    }

    /**
     * Sets the cookie dealerId=&lt;dealerId&gt; for url's site, so the page knows the dealer.
     */
    public static void synCookies(Context context, String url, int dealerId) {
        // The cookie is set for the site that url names.
        setCookie(url, "dealerId=" + dealerId);
    }

    /**
     * Sets the cookie customerId=&lt;customerId&gt; for url's site.
     */
    public static void synCookie(Context context, int customerId, String url) {
        setCookie(url, "customerId=" + customerId);
    }

    private static void setCookie(String url, String cookie) {
        // A null url sets no cookie.
        if (url == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a single instance, so this turns on cookie acceptance for all WebViews
        // in the app.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        // flush exists from API 21. It writes the cookie store to disk at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }
}
