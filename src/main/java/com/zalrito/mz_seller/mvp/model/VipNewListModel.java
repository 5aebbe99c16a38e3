/*
 * Fetches pages of ViplistInfo for a dealer. The plain, refresh and load-more methods all call
 * getNewVipInfo on Api.getDefault(4) with the same three arguments and compose
 * RxNewHelper.handleResult() and RxSchedulers.io_main(). Only the currentPage and limitNum the
 * caller passes make their results differ.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.ViplistInfo;
import com.zalrito.mz_seller.mvp.contract.VipNewlListContract;

import rx.Observable;

public class VipNewListModel implements VipNewlListContract.Model {
    @Override
    public Observable<ViplistInfo> getNewVipInfo(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getNewVipInfo(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<ViplistInfo>handleResult())
                .compose(RxSchedulers.<ViplistInfo>io_main());

    }

    @Override
    public Observable<ViplistInfo> getNewVipInfoRefresh(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getNewVipInfo(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<ViplistInfo>handleResult())
                .compose(RxSchedulers.<ViplistInfo>io_main());
    }

    /**
     * The page to load next is not stored here; the caller must advance currentPage before each
     * load-more call.
     */
    @Override
    public Observable<ViplistInfo> getNewVipInfoLoadmore(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getNewVipInfo(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<ViplistInfo>handleResult())
                .compose(RxSchedulers.<ViplistInfo>io_main());
    }
}
