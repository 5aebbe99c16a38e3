/*
 * Declares a paged income list between two dates, filtered by shop and income type. It comes in
 * three variants (initial, refresh and load-more), and each returns an Observable list of
 * DayNewOrderInfos to its own view callback. A separate income summary request returns a list of
 * IncomeInfo.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;

import java.util.List;

import rx.Observable;

public class IncomeListContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * All three list variants take the same six arguments in the same order (startDate,
         * endDate, shopId, pageNum, pageSize, incomeType), so a caller can reuse one argument set
         * and change only the page.
         */
        public abstract void getIncomeListRequest(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        public abstract void getIncomeListRefreshRequest(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        public abstract void getIncomeListlLoadmoreRequest(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        /**
         * The summary takes only shopId and incomeType, with no dates or paging, so it does not
         * follow the list's page or date range.
         */
        public abstract void getIncomeRequest(int shopId, int incomeType);

    }

    public interface Model extends BaseModel {
        Observable<List<DayNewOrderInfos>> getIncomeList(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        Observable<List<DayNewOrderInfos>> getIncomeListRefresh(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        Observable<List<DayNewOrderInfos>> getIncomeListlLoadmore(String startDate, String endDate, int shopId, int pageNum, int pageSize, int incomeType);

        Observable<List<IncomeInfo>> getIncome(int shopId, int incomeType);
    }

    public interface View extends BaseView {
        void getIncomeList(List<DayNewOrderInfos> info);

        void getIncome(List<IncomeInfo> info);

        void getIncomeListRefresh(List<DayNewOrderInfos> info);

        void getIncomeListlLoadmore(List<DayNewOrderInfos> info);
    }
}
