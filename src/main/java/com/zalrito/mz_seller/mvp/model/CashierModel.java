/*
 * Manages a dealer's cashiers: listing, refreshing the list, adding one and deleting one. Each
 * call goes through Api.getDefault(1) with RxNewHelper.handleResult and then RxSchedulers.io_main.
 * Listing and refreshing issue the identical getCashierList request, so a refresh is simply a
 * repeat of the first load.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.mvp.contract.CashierContract;

import java.util.List;

import rx.Observable;

public class CashierModel implements CashierContract.Model{
    @Override
    public Observable<List<CashierInfo>> getCashierList(int delaerId) {
        return Api.getDefault(1).getCashierList(delaerId)
                .compose(RxNewHelper.<List<CashierInfo>>handleResult())
                .compose(RxSchedulers.<List<CashierInfo>>io_main());
    }

    @Override
    public Observable<List<CashierInfo>> getCashierRefreshList(int delaerId) {
        return Api.getDefault(1).getCashierList(delaerId)
                .compose(RxNewHelper.<List<CashierInfo>>handleResult())
                .compose(RxSchedulers.<List<CashierInfo>>io_main());
    }

    @Override
    public Observable<Object> getAddCashier(String cashierName, String phone, int dealerid,String signboard) {
        return Api.getDefault(1).getAddCashier(cashierName,phone,dealerid,signboard)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<Object> getDeleteCashier(int cashierId) {
        return Api.getDefault(1).getCashierDelete(cashierId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
