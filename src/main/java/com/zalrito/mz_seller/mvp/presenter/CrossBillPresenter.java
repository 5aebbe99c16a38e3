/*
 * Backs a cross-bill screen with two data sources: a money summary for the dealer and a paged list
 * of bill entries. The list has plain, refresh and load-more variants, which differ only in the
 * model method and view callback used. Every request passes sign through unchanged, and every
 * failure goes to showErrorTip. A "crossMoney" event, registered in onStart, asks the view to
 * refresh.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CrossBillListInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.mvp.contract.CrossBillContract;

import java.util.List;

import rx.functions.Action1;

public class CrossBillPresenter extends CrossBillContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // The event object is unused, so any "crossMoney" post only triggers postRefresh on the
        // view.
        mRxManage.on("crossMoney", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postRefresh();
            }
        });
    }

    @Override
    public void getCrossMoneyRequest(int dealerid, String sign) {
        // The summary is requested apart from the list, so the view may show one while the other
        // is still loading or has failed.
        mRxManage.add(mModel.getCrossMoney(dealerid, sign).subscribe(new RxSubscriber<CrossBillMoneyInfo>(mContext, false) {
            @Override
            protected void _onNext(CrossBillMoneyInfo crossBillMoneyInfo) {
                mView.getCrossMoney(crossBillMoneyInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCrossBillRequest(int dealerid, int pageindex, int pageSize, String sign) {
        // pageindex and pageSize go straight to the model with no bounds check; for example,
        // pageindex 2 with pageSize 10 asks the model for that page as given.
        mRxManage.add(mModel.getCrossBill(dealerid, pageindex, pageSize, sign).subscribe(new RxSubscriber<List<CrossBillListInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CrossBillListInfo> crossBillListInfos) {
                mView.getCrossBill(crossBillListInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCrossBillRefreshRequest(int dealerid, int pageindex, int pageSize, String sign) {
        // The result goes to getCrossBillRefresh rather than getCrossBill, so the view can treat a
        // refresh differently from a first load.
        mRxManage.add(mModel.getCrossBillRefresh(dealerid, pageindex, pageSize, sign).subscribe(new RxSubscriber<List<CrossBillListInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CrossBillListInfo> crossBillListInfos) {
                mView.getCrossBillRefresh(crossBillListInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCrossBillLoadMoreRequest(int dealerid, int pageindex, int pageSize, String sign) {
        // Load-more takes the same parameters, and the caller supplies the next pageindex.
        mRxManage.add(mModel.getCrossBillLoadMore(dealerid, pageindex, pageSize, sign).subscribe(new RxSubscriber<List<CrossBillListInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CrossBillListInfo> crossBillListInfos) {
                mView.getCrossBillLoadMore(crossBillListInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
