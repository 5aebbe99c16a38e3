/*
 * Fetches version information for the splash screen: getVersions on Api.getDefault(2) is composed
 * with RxHelper.handleResult() and RxSchedulers.io_main(), and the typed chain is handed back
 * unsubscribed.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.VersionInfo;
import com.zalrito.mz_seller.mvp.contract.SplashContract;

import rx.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<VersionInfo> getVerInfo() {
        return Api.getDefault(2).getVersions()
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
