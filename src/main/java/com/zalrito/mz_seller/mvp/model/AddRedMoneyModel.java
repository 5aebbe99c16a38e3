/*
 * Wraps four server calls used around adding a red packet: a multipart file upload, the red-packet
 * creation request, a dealer-info lookup and a trade-password check. The two unsigned calls on
 * Api.getDefault(4) go through RxNewHelper.handleResult. The two signed calls on Api.getDefault(2)
 * go through RxHelper.handleResult. Every chain ends with RxSchedulers.io_main, and the class
 * holds no state, so the order of calls is left to the caller.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.AddRedMoneyContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class AddRedMoneyModel implements AddRedMoneyContract.Model {

    @Override
    public Observable<Object> getLoadFile(Map<String, RequestBody> file) {
        return Api.getDefault(4)
                .getLoadFile(file)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<Object> getAddRedPacket(int dealerId, double totalAmount, String title, int totalNum, double lng, double lat, String images, int payWay) {
        return Api.getDefault(4)
                .getAddRedPacket(dealerId,totalAmount,title,totalNum,lng,lat,images,payWay)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<DealerWinfo> getDealerInfo(int id, String sign) {
        return Api.getDefault(2)
                .getDealerInfo(id, sign)
                .compose(RxHelper.<DealerWinfo>handleResult())
                .compose(RxSchedulers.<DealerWinfo>io_main());
    }

    @Override
    public Observable<Object> getVerifyDealPwd(int dealerid, String dealpwd, String sign) {
        return Api.getDefault(2)
                .getVerifyDealPwd(dealerid, dealpwd, sign)
                .compose(RxHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
