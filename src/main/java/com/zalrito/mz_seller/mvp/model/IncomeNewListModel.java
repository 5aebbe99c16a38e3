/*
 * Requests a dealer's income summary and pages of DayNewOrderInfos from instance 4 of the Api
 * client. Every method matches IncomeListModel call for call, and each chain applies
 * RxNewHelper.handleResult before RxSchedulers.io_main. The class has no fields and keeps no page
 * number, so refresh and load-more depend entirely on the currentPage the caller passes.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeNewListContract;

import java.util.List;

import rx.Observable;

public class IncomeNewListModel implements IncomeNewListContract.Model {


    @Override
    public Observable<List<IncomeInfo>> getIncome(int dealerId, int typeOne) {
        return Api.getDefault(4)
                .getIncome(dealerId, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<DayNewOrderInfos>> getIncomeList(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        return Api.getDefault(4)
                .getIncomeList(dealerid, settledate, currentPage, limitNum, payway, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Identical to getIncomeList; the caller chooses the page. For example, currentPage 1 and
     * limitNum 10 go out as exactly 1 and 10, with settledate and payway untouched.
     */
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
