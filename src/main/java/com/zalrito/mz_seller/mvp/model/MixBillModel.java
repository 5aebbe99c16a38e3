/*
 * Pages a dealer's bill list from instance 4 of the Api client as BillListInfo. All three methods
 * call getBillList with the same five arguments in the same order and compose the same
 * transformers, so first load, refresh and load-more share one request shape.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.BillListInfo;
import com.zalrito.mz_seller.mvp.contract.MixBillContract;

import rx.Observable;

public class MixBillModel implements MixBillContract.Model {
    @Override
    public Observable<BillListInfo> getMixBill(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        return Api.getDefault(4).getBillList(dealerid, typeOne, typeTwo, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BillListInfo> getMixBillRefresh(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        return Api.getDefault(4).getBillList(dealerid, typeOne, typeTwo, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * This class stores no page, so to get the next page the caller must supply the next
     * currentPage itself, such as 4 after 3 with limitNum 10.
     */
    @Override
    public Observable<BillListInfo> getMixBillLoadmore(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        return Api.getDefault(4).getBillList(dealerid, typeOne, typeTwo, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
