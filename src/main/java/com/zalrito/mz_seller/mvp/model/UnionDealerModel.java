/*
 * Serves the union-dealer list and its cancel action. Every method calls Api.getDefault(4), passes
 * its arguments through, and composes RxNewHelper.handleResult() and RxSchedulers.io_main(). The
 * three list methods build the same request, so the page number and page size the caller passes
 * are the only things that decide which slice comes back.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.UnionDealerInfo;
import com.zalrito.mz_seller.mvp.contract.UnionDealerContract;

import rx.Observable;

public class UnionDealerModel implements UnionDealerContract.Model {
    @Override
    public Observable<UnionDealerInfo> getUnionDealer(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getUnionDealer(dealerid,currentPage,limitNum)
                .compose(RxNewHelper.<UnionDealerInfo>handleResult())
                .compose(RxSchedulers.<UnionDealerInfo>io_main());
    }

    /**
     * Same chain as getUnionDealer. Any refresh behaviour, such as asking for the first page,
     * depends entirely on the currentPage the caller supplies.
     */
    @Override
    public Observable<UnionDealerInfo> getUnionDealerRefresh(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getUnionDealer(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<UnionDealerInfo>handleResult())
                .compose(RxSchedulers.<UnionDealerInfo>io_main());
    }

    @Override
    public Observable<UnionDealerInfo> getUnionDealerLoadmore(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getUnionDealer(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<UnionDealerInfo>handleResult())
                .compose(RxSchedulers.<UnionDealerInfo>io_main());
    }

    /**
     * Sends the dealer id and the union id to getUnionCancle and yields an untyped Object result.
     */
    @Override
    public Observable<Object> getUnionCancle(int dealerid, int unionId) {
        return Api.getDefault(4).getUnionCancle(dealerid, unionId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
