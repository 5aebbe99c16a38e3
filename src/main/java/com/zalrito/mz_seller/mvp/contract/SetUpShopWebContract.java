/*
 * Contract for a web-based shop setup screen combining a shop QR code request, a file upload and a
 * VIP payment request. The upload is described by a map of names to OkHttp RequestBody values that
 * has the same type in the Presenter and the Model. The QR code and upload results reach the View
 * untyped, as Object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.VipPayGetInfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class SetUpShopWebContract {
    public interface View extends BaseView {
        void getShopQrCode(Object object);

        void getLoadFile( Object url);

        void getPayVip(VipPayGetInfo vipPayGetInfo);
    }

    public interface Model extends BaseModel {
        Observable<Object> getShopQrCode(String logo, String shopId);

        Observable<Object> getLoadFile(Map<String, RequestBody> body);

        /**
         * Takes payType as its first argument, where VipPayContract's equivalent takes shopId; the
         * remaining vipId, month and couponCode match.
         */
        Observable<VipPayGetInfo> getPayVip(int payType, int vipId, int month, String couponCode);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getShopQrCodeRequest(String logo, String shopId);

        public abstract void getLoadFileRequest(Map<String, RequestBody> body);

        public abstract void getPayVipRequest(int payType, int vipId, int month, String couponCode);
    }
}
