/*
 * Asks instance 3 of the Api client about a bank card given its bankSixNo value. The reply is
 * unwrapped with RxCustomerHelper.handleResult before RxSchedulers.io_main is applied.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.GatheringMessageContrct;

import rx.Observable;

public class GatheringMessageModel implements GatheringMessageContrct.Model {

    @Override
    public Observable<Object> postBankCardisUs(String bankSixNo, String sign) {
        return Api.getDefault(3).postBankCardisUs(bankSixNo, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
