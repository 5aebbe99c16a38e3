/*
 * Gathers three lookups from instance 4 of the Api client: a packet's RedStateDealerInfo,
 * recommended nearby dealers for a dealer id, and a status-filtered page of coupons. Each is
 * unwrapped with RxNewHelper.handleResult before RxSchedulers.io_main is applied.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.mvp.contract.RedPacketDetailContract;

import java.util.List;

import rx.Observable;

public class RedPacketDetailModel implements RedPacketDetailContract.Model {
    @Override
    public Observable<RedStateDealerInfo> getRedDetail(int redPacketId) {

        return Api.getDefault(4).getRedDetail(redPacketId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<NearDealerRecommandInfo>> getNearDealerRecommend(int dealerID) {
        return Api.getDefault(4).getNearDealerRecommend(dealerID)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * getCouponsStatus forwards to the service's getCouponsByStatus with dealerid first and status
     * last, the same order as the parameters here.
     */
    @Override
    public Observable<CouponListInfo> getCouponsStatus(int dealerid, int currentPage, int limitNum, int status) {
        return Api.getDefault(4).getCouponsByStatus(dealerid, currentPage, limitNum, status)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
