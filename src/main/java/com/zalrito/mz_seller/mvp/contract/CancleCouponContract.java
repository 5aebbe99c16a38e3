/*
 * Groups the View, Model and Presenter types for a single coupon-ending call that returns an
 * untyped result.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class CancleCouponContract {
    public interface View extends BaseView {

        void getEndCoupons(Object result);
    }

    public interface Model extends BaseModel {

        /**
         * Takes only an id, with no dealer ID or sign.
         */
        Observable<Object> getEndCoupons(int id);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEndCouponsRequest(int id);
    }
}
