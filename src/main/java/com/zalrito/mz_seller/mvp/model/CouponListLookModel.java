/*
 * Reads one page of a dealer's coupons filtered by status, through Api.getDefault(4),
 * RxNewHelper.handleResult and RxSchedulers.io_main. It issues the same getCouponsByStatus request
 * as CouponListModel.getCouponsStatus but has no refresh or load-more variants.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.mvp.contract.CouponListLookContract;

import rx.Observable;

public class CouponListLookModel implements CouponListLookContract.Model {
    @Override
    public Observable<CouponListInfo> getCouponsStatus(int dealerid, int currentPage, int limitNum, int status) {
        return Api.getDefault(4)
                .getCouponsByStatus(dealerid, currentPage, limitNum, status)
                .compose(RxNewHelper.<CouponListInfo>handleResult())
                .compose(RxSchedulers.<CouponListInfo>io_main());
    }
}
