/*
 * Loads a dealer's income summary and paged per-day order lists from instance 4 of the Api client.
 * Each reply is unwrapped with RxNewHelper.handleResult and then passed through
 * RxSchedulers.io_main. The class has no fields, so paging state stays with the caller:
 * getIncomeList and its Refresh and Loadmore variants send the same getIncomeList request and
 * differ only by name.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeListContract;

import java.util.List;

import rx.Observable;

public class IncomeListModel implements IncomeListContract.Model {


    @Override
    public Observable<List<IncomeInfo>> getIncome(int dealerId, int typeOne) {
        return Api.getDefault(4)
                .getIncome(dealerId, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * currentPage and limitNum reach the service unchanged, with no bounds check. For example, a
     * caller passing page 2 with limitNum 20 gets whatever the service returns for exactly those
     * values.
     */
    @Override
    public Observable<List<DayNewOrderInfos>> getIncomeList(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        return Api.getDefault(4)
                .getIncomeList(dealerid, settledate, currentPage, limitNum, payway, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<DayNewOrderInfos>> getIncomeListRefresh(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        return Api.getDefault(4)
                .getIncomeList(dealerid, settledate, currentPage, limitNum, payway, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<DayNewOrderInfos>> getIncomeListlLoadmore(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        return Api.getDefault(4)
                .getIncomeList(dealerid, settledate, currentPage, limitNum, payway, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
