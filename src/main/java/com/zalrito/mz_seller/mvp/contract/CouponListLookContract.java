/*
 * A single-request counterpart of the coupon list contract: one presenter request, one model
 * Observable of CouponListInfo and one view callback, with no refresh or load-more variants.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponListInfo;

import rx.Observable;

public class CouponListLookContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getCouponsStatusRequest(int shopId, int type, int pageNum, int pageSize);
    }

    public interface Model extends BaseModel {
        /**
         * Takes the same shopId, type, pageNum and pageSize arguments as the presenter request, in
         * the same order.
         */
        Observable<CouponListInfo> getCouponsStatus(int shopId, int type, int pageNum, int pageSize);

    }

    public interface View extends BaseView {
        void getCouponsStatus(CouponListInfo info);

    }
}
