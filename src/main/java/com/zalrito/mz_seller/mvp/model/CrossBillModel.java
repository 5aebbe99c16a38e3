/*
 * Serves a bill screen for a dealer: getCrossMoney returns a money summary, and three list methods
 * page through bill entries. All use signed Api.getDefault(2) calls with RxHelper.handleResult
 * followed by RxSchedulers.io_main. getCrossBill, getCrossBillRefresh and getCrossBillLoadMore
 * issue the identical request, so paging depends entirely on the pageindex and pageSize the caller
 * passes.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CrossBillListInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.mvp.contract.CrossBillContract;

import java.util.List;

import rx.Observable;

public class CrossBillModel implements CrossBillContract.Model {
    @Override
    public Observable<CrossBillMoneyInfo> getCrossMoney(int dealerid, String sign) {
        return Api.getDefault(2).getCrossMoney(dealerid, sign)
                .compose(RxHelper.<CrossBillMoneyInfo>handleResult())
                .compose(RxSchedulers.<CrossBillMoneyInfo>io_main());
    }

    @Override
    public Observable<List<CrossBillListInfo>> getCrossBill(int dealerid, int pageindex, int pageSize, String sign) {
        return Api.getDefault(2).getCrossBill(dealerid, pageindex, pageSize, sign)
                .compose(RxHelper.<List<CrossBillListInfo>>handleResult())
                .compose(RxSchedulers.<List<CrossBillListInfo>>io_main());
    }

    @Override
    public Observable<List<CrossBillListInfo>> getCrossBillRefresh(int dealerid, int pageindex, int pageSize, String sign) {
        return Api.getDefault(2).getCrossBill(dealerid, pageindex, pageSize, sign)
                .compose(RxHelper.<List<CrossBillListInfo>>handleResult())
                .compose(RxSchedulers.<List<CrossBillListInfo>>io_main());
    }

    @Override
    public Observable<List<CrossBillListInfo>> getCrossBillLoadMore(int dealerid, int pageindex, int pageSize, String sign) {
        return Api.getDefault(2).getCrossBill(dealerid, pageindex, pageSize, sign)
                .compose(RxHelper.<List<CrossBillListInfo>>handleResult())
                .compose(RxSchedulers.<List<CrossBillListInfo>>io_main());
    }
}
