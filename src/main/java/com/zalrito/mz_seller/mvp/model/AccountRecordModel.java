/*
 * Supplies pages of account records to the account record contract. Each of the three methods
 * builds the same chain: the getAccountRecord call on the service from Api.getDefault(4), then
 * RxNewHelper.handleResult, then RxSchedulers.io_main. So first load, refresh and load-more differ
 * only in the page arguments the caller passes.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.AccountRecordInfo;
import com.zalrito.mz_seller.mvp.contract.AccountRecordContract;

import java.util.List;

import rx.Observable;

public class AccountRecordModel implements AccountRecordContract.Model {


    @Override
    public Observable<List<AccountRecordInfo>> getAccountRecord(int dealerid, int currentPage, int limitNum) {
        // handleResult is composed before io_main, so the unwrapping step is already part of the
        // chain that io_main is applied to.
        return Api.getDefault(4)
                .getAccountRecord(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<List<AccountRecordInfo>>handleResult())
                .compose(RxSchedulers.<List<AccountRecordInfo>>io_main());
    }




    /**
     * Builds exactly the same chain as getAccountRecord, so a refresh differs from a first load
     * only in the currentPage the caller supplies.
     */
    @Override
    public Observable<List<AccountRecordInfo>> getAccountRecordRefresh(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getAccountRecord(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<List<AccountRecordInfo>>handleResult())
                .compose(RxSchedulers.<List<AccountRecordInfo>>io_main());
    }



    /**
     * The class has no fields and so tracks no paging state; for the next page the caller must
     * pass an advanced currentPage itself.
     */
    @Override
    public Observable<List<AccountRecordInfo>> getAccountRecordMore(int dealerid, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getAccountRecord(dealerid, currentPage, limitNum)
                .compose(RxNewHelper.<List<AccountRecordInfo>>handleResult())
                .compose(RxSchedulers.<List<AccountRecordInfo>>io_main());
    }
}
