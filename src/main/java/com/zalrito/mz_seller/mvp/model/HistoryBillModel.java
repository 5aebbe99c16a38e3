/*
 * Fetches a dealer's bill history from instance 4 of the Api client as HistoryNewInfo. All three
 * methods build identical chains on getNewHistoryBill and pass dealerID, typeOne and key
 * unchanged, so first load, refresh and load-more differ only in which caller path uses them.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.HistoryNewInfo;
import com.zalrito.mz_seller.mvp.contract.HistoryBillContract;

import rx.Observable;

public class HistoryBillModel implements HistoryBillContract.Model {

    @Override
    public Observable<HistoryNewInfo> getHistoryBill(int dealerID, int typeOne, String key) {
        return Api.getDefault(4).getNewHistoryBill(dealerID, typeOne, key)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * This is the same request as getHistoryBill. The class keeps no page counter, so whatever
     * sets a refresh apart has to come from the arguments.
     */
    @Override
    public Observable<HistoryNewInfo> getHistoryBillRefresh(int dealerID, int typeOne, String key) {
        return Api.getDefault(4).getNewHistoryBill(dealerID, typeOne, key)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HistoryNewInfo> getHistoryBillLoadmore(int dealerID, int typeOne, String key) {
        return Api.getDefault(4).getNewHistoryBill(dealerID, typeOne, key)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
