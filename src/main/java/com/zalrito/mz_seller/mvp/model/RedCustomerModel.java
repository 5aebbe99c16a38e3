/*
 * Pages the customers tied to a redPacketId from instance 4 of the Api client as a List of
 * RedCustomerInfo. The plain, Refresh and More methods send the identical getRedCustomer request
 * with redPacketId, currentPage and limitNum unchanged. Each goes through RxNewHelper.handleResult
 * and RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.RedCustomerInfo;
import com.zalrito.mz_seller.mvp.contract.RedCustomerContract;

import java.util.List;

import rx.Observable;

public class RedCustomerModel implements RedCustomerContract.Model {
    @Override
    public Observable<List<RedCustomerInfo>> getRedCustomer(int redPacketId, int currentPage, int limitNum) {

        return Api.getDefault(4).getRedCustomer(redPacketId, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<RedCustomerInfo>> getRedCustomerRefresh(int redPacketId, int currentPage, int limitNum) {
        return Api.getDefault(4).getRedCustomer(redPacketId, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * No page is stored, so a More caller must pass the next currentPage itself, for instance 2
     * after 1 while limitNum stays 20.
     */
    @Override
    public Observable<List<RedCustomerInfo>> getRedCustomerMore(int redPacketId, int currentPage, int limitNum) {
        return Api.getDefault(4).getRedCustomer(redPacketId, currentPage, limitNum)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
