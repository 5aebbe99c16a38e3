/*
 * Declares two independent flows for the create-coupon screen: submitting a new coupon, whose
 * result arrives untyped as Object, and loading the list of CouponRetaInfo entries.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponRetaInfo;

import java.util.List;

import rx.Observable;

public class CreateCouponContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getCreateCouponRequest(int shopId, String name, String desc, String number, String startDate, String overDate, String cycle, String endTime, int isCard, String receiveNum);

        public abstract void getCouponRetaList();
    }

    public interface Model extends BaseModel {
        /**
         * Its ten arguments follow the same type order as the presenter request: an int, seven
         * Strings, an int, then a String. Callers must match positions, because adjacent Strings
         * can be swapped without a compile error.
         */
        Observable<Object> getCreateCoupon(int shopId, String couponName, String amount, String minAmount, String startTime, String endTime, String validDays, String description, int electronicCard, String remark);

        Observable<List<CouponRetaInfo>> getCouponRateList();
    }

    public interface View extends BaseView {
        void getCreateCoupon(Object info);

        void getCouponRetaList(List<CouponRetaInfo> info);

        void postRefresh();

    }
}
