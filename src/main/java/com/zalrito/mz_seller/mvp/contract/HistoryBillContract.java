/*
 * Declares the history bill list in three variants: initial, refresh and load-more. Each takes a
 * shop, a page number and a time, and returns an Observable of HistoryNewInfo to its own view
 * callback.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.HistoryNewInfo;

import rx.Observable;

public class HistoryBillContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * Unlike the other two presenter methods, this one has no Request suffix and shares its
         * name with the model and view methods, so searching for getHistoryBill finds all three
         * layers.
         */
        public abstract void getHistoryBill(int shopId, int pageNum, String time);

        public abstract void getHistoryBillRefreshRequest(int shopId, int pageNum, String time);

        public abstract void getHistoryBillLoadmoreRequest(int shopId, int pageNum, String time);
    }

    public interface Model extends BaseModel {
        Observable<HistoryNewInfo> getHistoryBill(int shopId, int pageNum, String time);

        Observable<HistoryNewInfo> getHistoryBillRefresh(int shopId, int pageNum, String time);

        Observable<HistoryNewInfo> getHistoryBillLoadmore(int shopId, int pageNum, String time);
    }

    public interface View extends BaseView {
        void getHistoryBill(HistoryNewInfo info);

        void getHistoryBillRefresh(HistoryNewInfo info);

        void getHistoryBillLoadmore(HistoryNewInfo info);
    }
}
