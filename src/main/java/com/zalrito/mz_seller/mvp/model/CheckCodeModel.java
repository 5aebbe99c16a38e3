/*
 * Submits a voucher code with the dealer id to be checked, via Api.getDefault(4),
 * RxNewHelper.handleResult and RxSchedulers.io_main. The Object result means a caller reacts to
 * success or error rather than to a typed payload.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.CheckCodeContract;

import rx.Observable;

public class CheckCodeModel implements CheckCodeContract.Model {

    @Override
    public Observable<Object> getCheackCode(String useVoucher, int dealerId) {
        return Api.getDefault(4)
                .getCheackCode(useVoucher,dealerId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
