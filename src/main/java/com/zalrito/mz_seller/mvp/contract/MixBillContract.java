/*
 * Declares a paged mixed bill list for a shop over a time and range type, in initial, refresh and
 * load-more variants. Each returns an Observable of BillListInfo to its own view callback.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.BillListInfo;

import rx.Observable;

public class MixBillContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getMixBillRequest(String time, int rangeType, int shopId, int pageNum, int pageSize);

        public abstract void getMixBillRefreshRequest(String time, int rangeType, int shopId, int pageNum, int pageSize);

        public abstract void getMixBillLoadmoreRequest(String time, int rangeType, int shopId, int pageNum, int pageSize);
    }

    public interface Model extends BaseModel {
        Observable<BillListInfo> getMixBill(String time, int rangeType, int shopId, int pageNum, int pageSize);

        /**
         * The model lists load-more before refresh, the reverse of the presenter and view. Order
         * does not matter in an interface, so match methods by name, not by position.
         */
        Observable<BillListInfo> getMixBillLoadmore(String time, int rangeType, int shopId, int pageNum, int pageSize);

        Observable<BillListInfo> getMixBillRefresh(String time, int rangeType, int shopId, int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void getMixBill(BillListInfo info);

        void getMixBillRefresh(BillListInfo info);

        void getMixBillLoadmore(BillListInfo info);
    }
}
