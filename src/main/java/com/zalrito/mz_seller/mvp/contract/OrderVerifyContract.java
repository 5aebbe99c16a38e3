/*
 * Contract for an order-verification screen with two independent lookups, each mirrored across the
 * three types: the View gets a VerifyOrderInfo and a CustomerInfo, the Model yields each as an rx
 * Observable, and the abstract Presenter's request methods take the same arguments as their Model
 * counterparts.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CustomerInfo;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;

import rx.Observable;

public class OrderVerifyContract {

    public interface View extends BaseView {
        void getDorder(VerifyOrderInfo verifyOrderInfo);
        void getCustomerInfo(CustomerInfo customerInfo);


    }

    public interface Model extends BaseModel {
        /**
         * Takes six values in a fixed positional order, and getDorderRequest repeats the identical
         * list; shopId, couponId, nums and uid are all int, so the compiler cannot catch two of
         * them being swapped.
         */
        Observable<VerifyOrderInfo> getDorder(int shopId, int couponId, int nums, int uid, int self_lift, String customer_mobile);

        Observable<CustomerInfo> getCustomerInfo(int customerId);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getDorderRequest(int shopId, int couponId, int nums, int uid, int self_lift, String customer_mobile);

        public abstract void getCustomerInfoRequest(int customerId);

    }
}
