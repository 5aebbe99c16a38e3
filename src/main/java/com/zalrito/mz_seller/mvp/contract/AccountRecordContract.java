/*
 * Groups the View, Model and Presenter types for account records, with an initial load, a refresh
 * and a load-more variant. Each Model call returns an RxJava Observable of the same
 * AccountRecordInfo list that the matching View method receives. The Presenter is a BasePresenter
 * typed to this View and Model.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.AccountRecordInfo;

import java.util.List;

import rx.Observable;

public class AccountRecordContract {
    public interface View extends BaseView {

        void getAccountRecord(List<AccountRecordInfo> result);

        void getAccountRecordRefresh(List<AccountRecordInfo> result);

        void getAccountRecordMore(List<AccountRecordInfo> result);
    }

    public interface Model extends BaseModel {
        /**
         * Arguments go pageSize, then page, then dealerId; both leading values are int, so
         * swapping them still compiles.
         */
        Observable<List<AccountRecordInfo>> getAccountRecord(int pageSize,int page,int dealerId);

        Observable<List<AccountRecordInfo>> getAccountRecordRefresh(int pageSize,int page,int dealerId);

        Observable<List<AccountRecordInfo>> getAccountRecordMore(int pageSize,int page,int dealerId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAccountRecordRequest(int pageSize,int page,int dealerId);

        public abstract void getAccountRecordRefreshRequest(int pageSize,int page,int dealerId);

        public abstract void getAccountRecordMoreRequest(int pageSize,int page,int dealerId);
    }
}
