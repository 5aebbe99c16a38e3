/*
 * Groups the View, Model and Presenter types for goods within a dealer's category, with an initial
 * load, a refresh and a load-more variant. All three share one argument list and return
 * GoodsCondition.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.GoodsCondition;

import rx.Observable;

public class CategoryConditionContract {
    public interface View extends BaseView {

        void getCategoryCondition(GoodsCondition result);

        void getCategoryConditionRefresh(GoodsCondition result);
        void getCategoryConditionLoadMore(GoodsCondition result);

        /**
         * postRefresh has no Model or Presenter counterpart.
         */
        void postRefresh();
    }

    public interface Model extends BaseModel {
        /**
         * The order is page, then pageSize, the reverse of AccountRecordContract; both are int, so
         * a swap compiles.
         */
        Observable<GoodsCondition> getCategoryCondition(int dealerId, int userGoodsCategoryId, int page,int pageSize);

        Observable<GoodsCondition> getCategoryConditionRefresh(int dealerId, int userGoodsCategoryId, int page,int pageSize);

        Observable<GoodsCondition> getCategoryConditionLoadMore(int dealerId, int userGoodsCategoryId, int page,int pageSize);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCategoryConditionRequest(int dealerId, int userGoodsCategoryId, int page,int pageSize);
        public abstract void getCategoryConditionRefreshRequest(int dealerId, int userGoodsCategoryId, int page,int pageSize);
        public abstract void getCategoryConditionLoadMoreRequest(int dealerId, int userGoodsCategoryId, int page,int pageSize);
    }
}
