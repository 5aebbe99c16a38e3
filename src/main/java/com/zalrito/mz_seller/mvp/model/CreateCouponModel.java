/*
 * Supports coupon creation. getCouponRateList loads the rate options through getCouponsRateList,
 * and getCreateCoupon submits a new coupon through getAddCoupons. Both go via Api.getDefault(4),
 * RxNewHelper.handleResult and RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CouponRetaInfo;
import com.zalrito.mz_seller.mvp.contract.CreateCouponContract;

import java.util.List;

import rx.Observable;

public class CreateCouponModel implements CreateCouponContract.Model {
    @Override
    public Observable<List<CouponRetaInfo>> getCouponRateList() {
        return Api.getDefault(4)
                .getCouponsRateList()
                .compose(RxNewHelper.<List<CouponRetaInfo>>handleResult())
                .compose(RxSchedulers.<List<CouponRetaInfo>>io_main());
    }

    @Override
    public Observable<Object> getCreateCoupon(int dealerid, String couponsname, String usecondition, String parvalue, String starttime, String endtime, String couponsnum, String limitnum, int couponstype, String rate) {
        return Api.getDefault(4)
                .getAddCoupons(dealerid,couponsname,usecondition,parvalue,starttime,endtime,couponsnum,limitnum,
                        couponstype,rate)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
