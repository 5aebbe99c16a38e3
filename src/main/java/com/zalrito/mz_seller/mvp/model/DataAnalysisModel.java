/*
 * Feeds a data-analysis screen for a dealer with three independent requests: a histogram over a
 * day range, the last-payment consumption data and a new-member polyline over a day range. Each
 * runs on Api.getDefault(4) with RxNewHelper.handleResult and then RxSchedulers.io_main. No state
 * is shared, so the three can be subscribed in any order.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.ConsumptionInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.mvp.contract.DataAnalysisContract;

import rx.Observable;

public class DataAnalysisModel implements DataAnalysisContract.Model {
    @Override
    public Observable<Object> getHistogramInfo(int dealerid, String startDay, String endDay, int column) {
        return Api.getDefault(4)
                .getHistogramInfo(dealerid, startDay, endDay, column)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<ConsumptionInfo> getLastpay(int dealerid) {
        return Api.getDefault(4)
                .getLastpay(dealerid)
                .compose(RxNewHelper.<ConsumptionInfo>handleResult())
                .compose(RxSchedulers.<ConsumptionInfo>io_main());
    }

    @Override
    public Observable<NewVipPolylineInfo> getNewVipPolyline(int dealerid, String startDay, String endDay) {
        return Api.getDefault(4)
                .getNewVipPolyline(dealerid, startDay, endDay)
                .compose(RxNewHelper.<NewVipPolylineInfo>handleResult())
                .compose(RxSchedulers.<NewVipPolylineInfo>io_main());
    }


}
