/*
 * Wraps a request subscriber with an optional loading dialog and turns every error into a display
 * string, so subclasses implement only _onNext and _onError.
 */
package com.zalrito.mz_seller.base.baserx;

import android.app.Activity;
import android.content.Context;

import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.utils.NetWorkUtils;
import com.zalrito.mz_seller.widget.dialog.LoadingDialog;

import rx.Subscriber;

/**
 * Subscriber for the presenters: results go to _onNext (null included), every failure goes to
 * _onError as a text to show. A server's own message is passed on unchanged.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    /**
     * Text shown in the loading dialog; nothing here changes it.
     */
    private String msg = "请稍后...";
    private boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an Activity, so no dialog appears for any other Context even when
        // showDialog is true, though cancel is still called later.
        if (showDialog && mContext instanceof Activity)
            LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
    }

    @Override
    public void onCompleted() {
        // The dialog closes on completion or on error, never in onNext, so it stays up until the
        // stream ends.
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();
        e.printStackTrace();
        // A null context falls back to the application, so the network check can still run.
        Context context = mContext != null ? mContext : BaseApplication.getApp();
        if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (context != null && !NetWorkUtils.isNetConnected(context)) {
            _onError("网络不可用，请检查你的网络");
        } else {
            _onError("请求失败，请稍后再试");
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
