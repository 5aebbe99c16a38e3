/*
 * Declares the paged coupon-list flow in three parallel variants: initial load, refresh and
 * load-more. Each variant pairs a presenter request with a model Observable of CouponListInfo and
 * a view callback of its own. Because the variants stay separate, the view can tell which of the
 * three requests a given result answers.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponListInfo;

import rx.Observable;

public class CouponListContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getCouponsStatusRequest(int shopId, int type, int pageNum, int pageSize);

        public abstract void getCouponsStatusRefreshRequest(int shopId, int type, int pageNum, int pageSize);

        public abstract void getCouponsStatusMoreRequest(int shopId, int type, int pageNum, int pageSize);
    }

    public interface Model extends BaseModel {
        Observable<CouponListInfo> getCouponsStatus(int shopId, int type, int pageNum, int pageSize);

        Observable<CouponListInfo> getCouponsStatusRefresh(int shopId, int type, int pageNum, int pageSize);

        Observable<CouponListInfo> getCouponsStatusMore(int shopId, int type, int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void getCouponsStatus(CouponListInfo info);

        void getCouponsStatusRefresh(CouponListInfo info);

        void getCouponsStatusMore(CouponListInfo info);

        /**
         * Takes no data and has no matching model call. It is the only view method in this
         * contract that is not paired with a request.
         */
        void postRefresh();
    }
}
