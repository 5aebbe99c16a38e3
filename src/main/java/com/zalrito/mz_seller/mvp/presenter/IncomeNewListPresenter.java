/*
 * Presenter for an income list screen that passes the view's income queries to mModel and returns
 * each result to mView. Each method subscribes to the model's observable with an RxSubscriber
 * built from mContext and false. A successful emission goes to the view callback paired with that
 * request, and any error message goes to mView.showErrorTip. The three list methods take the same
 * six filters and differ only in which model method and view callback they use, so the view learns
 * whether a result came from an initial load, a refresh or a load-more by which callback fires.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeNewListContract;

import java.util.List;

public class IncomeNewListPresenter extends IncomeNewListContract.Presenter {
    @Override
    public void getIncomeRequest(int dealerid, int type) {
        mModel.getIncome(dealerid,type).subscribe(new RxSubscriber<List<IncomeInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<IncomeInfo> timeBalance) {
                mView.getIncome(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getIncomeListRequest(String dealerid, String settledate, int type, int settleway, int payway, int salepattern) {
        mModel.getIncomeList(dealerid,settledate,type,settleway,payway,salepattern).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext,false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> timeBalance) {
                mView.getIncomeList(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getIncomeListRefreshRequest(String dealerid, String settledate, int type, int settleway, int payway, int salepattern) {
        mModel.getIncomeListRefresh(dealerid,settledate,type,settleway,payway,salepattern).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext,false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> timeBalance) {
                mView.getIncomeListRefresh(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getIncomeListlLoadmoreRequest(String dealerid, String settledate, int type, int settleway, int payway, int salepattern) {
        mModel.getIncomeListlLoadmore(dealerid,settledate,type,settleway,payway,salepattern).subscribe(new RxSubscriber<List<DayNewOrderInfos>>(mContext,false) {
            @Override
            protected void _onNext(List<DayNewOrderInfos> timeBalance) {
                mView.getIncomeListlLoadmore(timeBalance);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

}
