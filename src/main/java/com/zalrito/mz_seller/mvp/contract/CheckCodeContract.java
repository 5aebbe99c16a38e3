/*
 * Groups the View, Model and Presenter types for one code check that pairs a string key with an
 * int code.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class CheckCodeContract {
    public interface View extends BaseView {
        void getCheackCode(Object ref);
    }

    public interface Model extends BaseModel {
        /**
         * Returns an untyped Object, which the View receives as ref.
         */
        Observable<Object> getCheackCode(String key, int code);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCheackCodeRequest(String key, int code);
    }
}
