/*
 * Sends discount settings for the given id to instance 2 of the Api client and returns the reply
 * as an Observable<Object>.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.DiscountSetContract;

import rx.Observable;

public class DiscountSetModel implements DiscountSetContract.Model {
    /**
     * All arguments reach the service unchanged, and no value is checked here.
     */
    @Override
    public Observable<Object> getDiscountInfo(int id, String IntegralDiscount, int isOpenDiscount, String sign) {
        return Api.getDefault(2).getDiscountInfo(id, IntegralDiscount, isOpenDiscount, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
