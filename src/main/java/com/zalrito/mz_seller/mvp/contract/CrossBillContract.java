/*
 * Declares the cross bill screen's data flows. A paged bill list comes in three variants (initial,
 * refresh and load-more), and each returns an Observable list of CrossBillListInfo to its own view
 * callback. A separate money summary for the same shop and time returns CrossBillMoneyInfo. The
 * list and summary requests share shopId and time but are independent calls.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CrossBillListInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;

import java.util.List;

import rx.Observable;

public class CrossBillContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getCrossBillRequest(int shopId, int pageNum, int pageSize, String time);

        public abstract void getCrossBillRefreshRequest(int shopId, int pageNum, int pageSize, String time);

        public abstract void getCrossBillLoadMoreRequest(int shopId, int pageNum, int pageSize, String time);

        /**
         * Takes no paging arguments, so the summary depends only on shop and time, not on which
         * page the list shows.
         */
        public abstract void getCrossMoneyRequest(int shopId, String time);
    }

    public interface Model extends BaseModel {
        Observable<List<CrossBillListInfo>> getCrossBill(int shopId, int pageNum, int pageSize, String time);

        Observable<List<CrossBillListInfo>> getCrossBillRefresh(int shopId, int pageNum, int pageSize, String time);

        Observable<List<CrossBillListInfo>> getCrossBillLoadMore(int shopId, int pageNum, int pageSize, String time);

        Observable<CrossBillMoneyInfo> getCrossMoney(int shopId, String time);
    }

    public interface View extends BaseView {
        void getCrossBill(List<CrossBillListInfo> Info);

        void getCrossMoney(CrossBillMoneyInfo Info);

        void getCrossBillRefresh(List<CrossBillListInfo> LInfo);

        void getCrossBillLoadMore(List<CrossBillListInfo> LInfo);

        void postRefresh();
    }
}
