/*
 * Gives the receipt-QR upload screen three requests. A multipart file upload goes to
 * Api.getDefault(4) through RxNewHelper. A fetch of verify-receipt QR info and a submission of the
 * Alipay and WeChat Pay QR values both go to Api.getDefault(2) through RxHelper. Each chain ends
 * with RxSchedulers.io_main().
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.VerifyReceiptQRInfo;
import com.zalrito.mz_seller.mvp.contract.UpLoadWechatAndAliQrContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UpLoadWechatAndAliQrModel implements UpLoadWechatAndAliQrContract.Model {

    @Override
    public Observable<Object> getLoadFile(Map<String, RequestBody> maps) {
        return Api.getDefault(4).getLoadFile(maps)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<VerifyReceiptQRInfo> getVerifyReceiptQR() {
        return Api.getDefault(2).getVerifyReceiptQR()
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


    /**
     * The Alipay value comes before the WeChat value in both the signature and the endpoint call,
     * so swapping the arguments at a call site would store each value under the other's field.
     */
    @Override
    public Observable<Object> getUploadWxAliQrCode(int dealerid, String alipay_ReceiptQR, String wxpay_ReceiptQR, String sign) {
        return Api.getDefault(2).getUploadWxAliQrCode(dealerid, alipay_ReceiptQR, wxpay_ReceiptQR, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
