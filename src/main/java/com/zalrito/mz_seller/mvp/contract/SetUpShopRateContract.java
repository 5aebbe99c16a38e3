/*
 * Contract for shop settings with three calls: fetching a shop QR code from a logo and shop id,
 * reading an apply state as an Integer, and editing the shop name. Unlike most contracts here, the
 * Presenter's last two methods drop the Request suffix and share their names with the View and
 * Model methods.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.editShopInfo;

import rx.Observable;

public class SetUpShopRateContract {
    public interface View extends BaseView {
        void getShopQrCode(Object object);
        void getApplyState(Integer integer);

        void editShopInfo(editShopInfo info);
    }

    public interface Model extends BaseModel {
        /**
         * shopId is a String here but an int in getApplyState and editShopInfo, so an int id has
         * to be turned into text for this call.
         */
        Observable<Object> getShopQrCode(String logo, String shopId);

        Observable<Integer> getApplyState(int shopId);


        Observable<editShopInfo> editShopInfo(int shopId, String shopName);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getShopQrCodeRequest(String logo, String shopId);

        public abstract void getApplyState(int id);

        public abstract void editShopInfo(int shopId, String shopName);
    }
}
