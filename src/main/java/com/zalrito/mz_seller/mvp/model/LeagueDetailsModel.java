/*
 * Loads a dealer by id and coordinates, joins or cancels a dealer union, pages a dealer's
 * evaluations and lists a dealer's coupons. Calls on instance 4 go through RxNewHelper, while the
 * evaluation call uses instance 3 with RxCustomerHelper. Each chain then applies
 * RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.bean.ShopdetailInfo;
import com.zalrito.mz_seller.mvp.contract.LeagueDetailsContract;

import rx.Observable;

public class LeagueDetailsModel implements LeagueDetailsContract.Model {
    /**
     * longitude and latitude stay strings all the way to the service, and nothing here parses or
     * validates them.
     */
    @Override
    public Observable<ShopdetailInfo> selectDealerViewById(int dealerID, String longitude, String latitude) {
        return Api.getDefault(4).selectDealerViewById(dealerID, longitude, latitude)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * couponsId travels with the union request alongside the two dealer ids. The reply is typed
     * Object, so callers get no specific payload shape.
     */
    @Override
    public Observable<Object> addDealerUnion(int fromdealerid, int touserdealerid, int couponsId) {
        return Api.getDefault(4).addDealerUnion(fromdealerid, touserdealerid, couponsId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<NearShopEvaluetion> getShopEvaluetion(String dealerID, int pageindex, int pagesize, String sign) {
        return Api.getDefault(3).getShopEvaluetion(dealerID, pageindex, pagesize, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Object> getUnionCancle(int dealerid, int unionId) {
        return Api.getDefault(4).getUnionCancle(dealerid, unionId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CouponsByDealerInfo> findDealerCouponsByStatus(int currentPage, int limitNum, int dealerid) {
        return Api.getDefault(4).findDealerCouponsByStatus(currentPage, limitNum, dealerid)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
