/*
 * Declares one discount lookup for a shop that takes a token, a page number and a time. Its model
 * Observable and its view callback both carry an untyped Object result.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class DiscountSetContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getDiscountInfoRequest(int shopId, String token, int pageNum, String time);
    }

    public interface Model extends BaseModel {
        /**
         * As an rx Observable, the request runs only once something subscribes to it.
         */
        Observable<Object> getDiscountInfo(int shopId, String token, int pageNum, String time);

    }

    public interface View extends BaseView {
        void getDiscountInfo(Object info);

    }
}
