/*
 * Declares how coupon counts for one shop reach the view: the presenter request takes only a
 * shopId, and the model answers with an Observable list of integers that getCouponNum receives.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import java.util.List;

import rx.Observable;

public class CouponManagementContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getCouponNumRequest(int shopId);
    }

    public interface Model extends BaseModel {
        Observable<List<Integer>> getCouponNum(int shopId);
    }

    public interface View extends BaseView {
        void getCouponNum(List<Integer> list);

        void postRefresh();
    }
}
