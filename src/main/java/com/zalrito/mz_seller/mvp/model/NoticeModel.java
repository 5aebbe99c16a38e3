/*
 * Loads one NoticeInfo selected by type, mrchtid and id from instance 4 of the Api client.
 * RxNewHelper.handleResult turns the reply into NoticeInfo before RxSchedulers.io_main is applied.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.mvp.contract.NoticeContract;

import rx.Observable;

public class NoticeModel implements NoticeContract.Model {
    @Override
    public Observable<NoticeInfo> getNoticeInfo(String type, String mrchtid, String id) {

        return Api.getDefault(4).getNoticeInfo(type, mrchtid, id)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
