/*
 * Ends a coupon by id through Api.getDefault(4), unwraps the reply with RxNewHelper.handleResult
 * and then applies RxSchedulers.io_main; the Object result carries no typed payload.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.CancleCouponContract;

import rx.Observable;

public class CancleCouponModel implements CancleCouponContract.Model {
    @Override
    public Observable<Object> getEndCoupons(int id) {
        return Api.getDefault(4)
                .getEndCoupons(id)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
