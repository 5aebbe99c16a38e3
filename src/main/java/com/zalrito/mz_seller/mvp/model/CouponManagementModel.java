/*
 * Fetches a list of integers for a dealer via getCouponNum on Api.getDefault(4), unwrapped by
 * RxNewHelper.handleResult and delivered through RxSchedulers.io_main; what each position counts
 * is not defined in this class.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.CouponManagementContract;

import java.util.List;

import rx.Observable;

public class CouponManagementModel implements CouponManagementContract.Model {
    @Override
    public Observable<List<Integer>> getCouponNum(int dealerId) {
        return Api.getDefault(4)
                .getCouponNum(dealerId)
                .compose(RxNewHelper.<List<Integer>>handleResult())
                .compose(RxSchedulers.<List<Integer>>io_main());
    }
}
