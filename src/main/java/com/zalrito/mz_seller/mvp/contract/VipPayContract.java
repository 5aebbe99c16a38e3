/*
 * Contract for a single VIP payment request: the Presenter and Model both take shopId, vipId,
 * month and couponCode, the Model returns an Observable of VipPayGetInfo, and the View receives
 * that object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.VipPayGetInfo;

import rx.Observable;

public class VipPayContract {
    public interface View extends BaseView {
        void getPayVip(VipPayGetInfo vipPayGetInfo);
    }

    public interface Model extends BaseModel {

        Observable<VipPayGetInfo> getPayVip(int shopId, int vipId, int month, String couponCode);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getPayVipRequest(int shopId, int vipId, int month, String couponCode);
    }
}
