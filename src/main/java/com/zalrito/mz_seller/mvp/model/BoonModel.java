/*
 * Backs a dealer-league screen. It loads league categories, searches nearby dealers with filters
 * and paging, joins or cancels a union between two dealers, and pages through a dealer's coupons.
 * Every method uses the same chain, Api.getDefault(4), RxNewHelper.handleResult and
 * RxSchedulers.io_main, with arguments forwarded in order. The model keeps no fields, so filter
 * values and page numbers come from the caller on each call.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.mvp.contract.BoonContract;

import java.util.List;

import rx.Observable;

public class BoonModel implements BoonContract.Model {


    @Override
    public Observable<List<LeagueCategoryInfo>> getClassfy() {
        return Api.getDefault(4)
                .getClassfy()
                .compose(RxNewHelper.<List<LeagueCategoryInfo>>handleResult())
                .compose(RxSchedulers.<List<LeagueCategoryInfo>>io_main());
    }





    @Override
    public Observable<LeagueNearListInfo> getSelectNearbyDealer(int id,String lng,String lat,String dealerName,int sortCondition,String distance,int dealerClassifyId,int currentPage,int limitNum) {
        return Api.getDefault(4)
                .getSelectNearbyDealer(id,lng, lat, dealerName, sortCondition, distance,dealerClassifyId,currentPage,limitNum)
                .compose(RxNewHelper.<LeagueNearListInfo>handleResult())
                .compose(RxSchedulers.<LeagueNearListInfo>io_main());
    }




    @Override
    public Observable<Object> addDealerUnion(int fromuser, int touser,int couponsId) {
        return Api.getDefault(4)
                .addDealerUnion(fromuser, touser,couponsId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }





    @Override
    public Observable<Object> cancelDealerUnion(int fromuser, int touser) {
        return Api.getDefault(4)
                .cancelDealerUnion(fromuser,touser)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }




    @Override
    public Observable<CouponsByDealerInfo> findDealerCouponsByStatus(int currentPage,int limitNum,int dealerId) {
        return Api.getDefault(4)
                .findDealerCouponsByStatus(currentPage,limitNum,dealerId)
                .compose(RxNewHelper.<CouponsByDealerInfo>handleResult())
                .compose(RxSchedulers.<CouponsByDealerInfo>io_main());
    }
}
