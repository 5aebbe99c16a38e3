/*
 * Contract for a paged list of UnionDealerInfo results under an id, with initial, refresh and
 * load-more variants, plus a cancel call that takes a unionId and a dealerId. The View also
 * exposes postRefresh, a no-argument callback with no Model or Presenter counterpart.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.UnionDealerInfo;

import rx.Observable;

public class UnionDealerContract {
    public interface View extends BaseView {

        void getUnionDealer(UnionDealerInfo unionDealerInfo);

        void getUnionDealerRefresh(UnionDealerInfo unionDealerInfo);

        void getUnionDealerLoadmore(UnionDealerInfo unionDealerInfo);

        /**
         * Receives the cancel result as Object, matching the Observable<Object> from
         * Model.getUnionCancle; the parameter is named integer, but its declared type is only
         * Object.
         */
        void getUnionCancle( Object integer);

        void postRefresh();
    }

    public interface Model extends BaseModel {

        Observable<UnionDealerInfo> getUnionDealer(int id, int page, int pageSize);

        Observable<UnionDealerInfo> getUnionDealerRefresh(int id, int page, int pageSize);

        Observable<UnionDealerInfo> getUnionDealerLoadmore(int id, int page, int pageSize);

        Observable<Object> getUnionCancle(int unionId, int dealerId);

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getUnionDealerRequest(int id, int page, int pageSize);

        public abstract void getUnionDealerRefreshRequest(int id, int page, int pageSize);

        public abstract void getUnionDealerLoadmoreRequest(int id, int page, int pageSize);


        public abstract void getUnionCancleRequest(int unionId, int dealerId);

    }
}
