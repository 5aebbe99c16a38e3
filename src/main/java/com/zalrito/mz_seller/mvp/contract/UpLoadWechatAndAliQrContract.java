/*
 * Contract with three calls: a file upload taking a map of names to OkHttp RequestBody values, a
 * no-argument request returning VerifyReceiptQRInfo, and a call that submits a shop id with
 * wechat, ali and headerImg strings. The upload and submit results both come back untyped, as
 * Object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.VerifyReceiptQRInfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UpLoadWechatAndAliQrContract {
    public interface View extends BaseView {
        void getLoadFile(Object object);

        void getVerifyReceiptQR(VerifyReceiptQRInfo verifyReceiptQRInfo);

        void getUploadWxAliQrCode(Object object);
    }

    public interface Model extends BaseModel {
        Observable<Object> getLoadFile(Map<String, RequestBody> body);



        Observable<VerifyReceiptQRInfo> getVerifyReceiptQR();

        /**
         * All three trailing strings share one type, so their order (wechat, ali, headerImg) is
         * the only thing keeping them apart, and it matches getUploadWxAliQrCodeRequest.
         */
        Observable<Object> getUploadWxAliQrCode(int shopId, String wechat, String ali, String headerImg);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getLoadFileRequest(Map<String, RequestBody> body);



        public abstract void getVerifyReceiptQRRequest();



        public abstract void getUploadWxAliQrCodeRequest(int shopId, String wechat, String ali, String headerImg);
    }
}
