/*
 * Fetches an RYToken for the given user type, user id and type from instance 2 of the Api client.
 * The reply passes through RxHelper.handleResult and then RxSchedulers.io_main, in that order.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.RYToken;
import com.zalrito.mz_seller.mvp.contract.MainContract;

import rx.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<RYToken> getRYToken(int userType, int userId, int type, String sign) {
        return Api.getDefault(2).getRYToken(userType, userId, type, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
