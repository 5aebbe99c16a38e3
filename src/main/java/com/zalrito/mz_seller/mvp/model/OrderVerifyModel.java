/*
 * Pages a dealer's orders filtered by status, settledate and orderType, and looks up a customer by
 * id. Both calls go to instance 4 of the Api client, with RxNewHelper.handleResult applied before
 * RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CustomerInfo;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;
import com.zalrito.mz_seller.mvp.contract.OrderVerifyContract;

import rx.Observable;

public class OrderVerifyModel implements OrderVerifyContract.Model {
    /**
     * settledate is an int here, unlike the String date in the income list calls, and it is
     * forwarded as is.
     */
    @Override
    public Observable<VerifyOrderInfo> getDorder(int dealerid, int status, int currentPage, int limitNum, int settledate, String orderType) {

        return Api.getDefault(4).getDorder(dealerid, status, currentPage, limitNum, settledate, orderType)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CustomerInfo> getCustomerInfo(int customerId) {
        return Api.getDefault(4).getCustomerInfo(customerId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
