/*
 * Contract for a paged list of RedCustomerInfo records, loaded in three modes (initial, refresh
 * and more). Each mode has its own View callback, Model Observable and Presenter request, all
 * taking shopId, page and pageSize. Because each mode reports to a separate View method, the
 * screen can tell a first load, a reload and an appended page apart.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.RedCustomerInfo;

import java.util.List;

import rx.Observable;

public class RedCustomerContract {
    public interface View extends BaseView {


        /**
         * Receives a whole List rather than a wrapper object, unlike the red-packet list contract,
         * whose callbacks take a single RedPacketInfo per page.
         */
        void getRedCustomer(List<RedCustomerInfo> redCustomerInfos);

        void getRedCustomerRefresh(List<RedCustomerInfo> redCustomerInfos);

        void getRedCustomerMore(List<RedCustomerInfo> redCustomerInfos);

    }

    public interface Model extends BaseModel {


        Observable<List<RedCustomerInfo>> getRedCustomerRefresh(int shopId, int page, int pageSize);

        Observable<List<RedCustomerInfo>> getRedCustomerMore(int shopId, int page, int pageSize);

        Observable<List<RedCustomerInfo>> getRedCustomer(int shopId, int page, int pageSize);

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getRedCustomerRequest(int shopId, int page, int pageSize);


        public abstract void getRedCustomerRefreshRequest(int shopId, int page, int pageSize);

        public abstract void getRedCustomerMoreRequest(int shopId, int page, int pageSize);
    }
}
