/*
 * Loads pages of used-coupon records for a dealer coupon id. All three methods call getUsedCoupons
 * on Api.getDefault(4) with identical arguments and compose RxNewHelper.handleResult() and
 * RxSchedulers.io_main(), so they differ only by name. The caller picks the page through
 * currentPage and the page size through limitNum.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;
import com.zalrito.mz_seller.mvp.contract.UsedCouponsContract;

import rx.Observable;

public class UsedCouponsModel implements UsedCouponsContract.Model {

    @Override
    public Observable<UsedCouponsInfo> getUsedCoupons(int dealerCouponsId, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getUsedCoupons(dealerCouponsId, currentPage, limitNum)
                .compose(RxNewHelper.<UsedCouponsInfo>handleResult())
                .compose(RxSchedulers.<UsedCouponsInfo>io_main());
    }

    @Override
    public Observable<UsedCouponsInfo> getUsedCouponsRefresh(int dealerCouponsId, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getUsedCoupons(dealerCouponsId, currentPage, limitNum)
                .compose(RxNewHelper.<UsedCouponsInfo>handleResult())
                .compose(RxSchedulers.<UsedCouponsInfo>io_main());
    }

    /**
     * For load-more, the caller must pass the next page index itself; this method neither tracks
     * nor advances the page.
     */
    @Override
    public Observable<UsedCouponsInfo> getUsedCouponsLoadmore(int dealerCouponsId, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getUsedCoupons(dealerCouponsId, currentPage, limitNum)
                .compose(RxNewHelper.<UsedCouponsInfo>handleResult())
                .compose(RxSchedulers.<UsedCouponsInfo>io_main());
    }


}
