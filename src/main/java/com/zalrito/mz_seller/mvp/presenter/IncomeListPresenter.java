/*
 * Drives an income screen with two kinds of data. One request fetches income summaries for a
 * dealer and typeOne. A paged list of day orders comes through plain, refresh and load-more
 * variants, which take dealerid as a string plus settledate, currentPage, limitNum and payway, all
 * forwarded untouched. Results go to matching view callbacks, and errors go to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeListContract;

import java.util.List;

public class IncomeListPresenter extends IncomeListContract.Presenter {
    @Override
    public void getIncomeRequest(int dealerId,int typeOne) {
        // Here the dealer id is an int, while the list requests below take it as a String, so
        // callers convert it for those calls.
        mModel.getIncome(dealerId,typeOne).subscribe(new RxSubscriber<List<IncomeInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<IncomeInfo> incomeInfos) {
                mView.getIncome(incomeInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getIncomeListRequest(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        // currentPage and limitNum are passed through as the page window. The presenter keeps no
        // page counter, so the view must advance currentPage itself.
        mModel.getIncomeList(dealerid, settledate, currentPage, limitNum, payway,typeOne).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext, false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> info) {
                mView.getIncomeList(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getIncomeListRefreshRequest(String dealerid, String settledate, int currentPage, int limitNum, int payway,  int typeOne) {
        // Refresh reports through getIncomeListRefresh so the view can tell it apart from a first
        // load.
        mModel.getIncomeListRefresh(dealerid, settledate, currentPage, limitNum, payway,typeOne).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext, false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> info) {
                mView.getIncomeListRefresh(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getIncomeListlLoadmoreRequest(String dealerid, String settledate, int currentPage, int limitNum, int payway, int typeOne) {
        // Load-more delivers through getIncomeListlLoadmore, so the view receives the next page
        // apart from the first-load and refresh results.
        mModel.getIncomeListlLoadmore(dealerid, settledate, currentPage, limitNum, payway,typeOne).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext, false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> info) {
                mView.getIncomeListlLoadmore(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
