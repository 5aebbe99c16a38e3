/*
 * Groups the View, Model and Presenter types for listing, adding, deleting and refreshing
 * cashiers. Both list calls return an Observable of CashierInfo lists, and the other results are
 * untyped Object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CashierInfo;

import java.util.List;

import rx.Observable;

public class CashierContract {
    public interface View extends BaseView {

        void getCashier(List<CashierInfo> result);

        void getAddCashier(Object result);

        void getDeleteCashier(Object result);

        void getCashierRefreshList(List<CashierInfo> result);

        /**
         * postRefresh has no Model or Presenter counterpart.
         */
        void postRefresh();

    }

    public interface Model extends BaseModel {

        /**
         * The Model names this getCashierList, while the View callback is getCashier.
         */
        Observable<List<CashierInfo>> getCashierList(int dealerId);

        /**
         * Adding a cashier takes no dealerId, unlike the two list calls.
         */
        Observable<Object> getAddCashier(String name, String phone, int role, String password);

        Observable<Object> getDeleteCashier(int id);

        Observable<List<CashierInfo>> getCashierRefreshList(int dealerId);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCashierListRequest(int dealerId);

        public abstract void getAddCashierRequest(String name, String phone, int role, String password);

        public abstract void getDeleteCashierRequest(int id);

        public abstract void getCashierRefreshListRequest(int dealerId);

    }

}
