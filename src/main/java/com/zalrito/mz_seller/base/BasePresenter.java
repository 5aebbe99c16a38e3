package com.zalrito.mz_seller.base;

import android.content.Context;

import com.zalrito.mz_seller.base.baserx.RxManager;

/**
 * 基类presenter. T is the view and E the model of the screen; both are handed in through setVM.
 * Subscriptions added to mRxManage live as long as the presenter and end in onDestroy.
 */
public abstract class BasePresenter<T, E> {
    /**
     * Set by BaseFragment before initPresenter; nothing in this class sets it.
     */
    public Context mContext;
    public E mModel;
    public T mView;
    /**
     * One manager per presenter, so destroying one screen ends only its own subscriptions.
     */
    public RxManager mRxManage = new RxManager();

    /**
     * Sets view and model first, then calls onStart, so overrides of onStart can use both.
     */
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
