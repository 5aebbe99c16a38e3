/*
 * Declares a single dealer-detail request keyed by userId and token. Its model returns an
 * Observable of DealerWinfo for getDealerInfo, and the view also has a data-less postRefresh
 * callback.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.DealerWinfo;

import rx.Observable;

public class DealerInfoContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getDealerInfoRequest(int userId, String token);

    }

    public interface Model extends BaseModel {
        Observable<DealerWinfo> getDealerInfo(int userId, String token);

    }

    public interface View extends BaseView {
        void getDealerInfo(DealerWinfo info);

        void postRefresh();
    }
}
