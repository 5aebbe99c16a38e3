/*
 * Pages a dealer's red packets from instance 4 of the Api client as RedPacketInfo. First load,
 * refresh and load-more each send the same getRedPacket request.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.RedPacketInfo;
import com.zalrito.mz_seller.mvp.contract.RedPacketListContract;

import rx.Observable;

public class RedPacketListModel implements RedPacketListContract.Model {
    @Override
    public Observable<RedPacketInfo> getRedPacket(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getRedPacket(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * A refresh is not treated differently here, because the same dealerid, currentPage and
     * limitNum go out. For example, refreshing with currentPage 1 and limitNum 10 is the same as a
     * first load with those values.
     */
    @Override
    public Observable<RedPacketInfo> getRedPacketRefresh(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getRedPacket(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RedPacketInfo> getRedPacketMore(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4).getRedPacket(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
