/*
 * Loads history bill data for a dealer, filtered by typeOne and key, in three variants: first
 * load, refresh and load-more. Each variant calls its own model method and hands the
 * HistoryNewInfo result to the matching view callback, so the view can tell the outcomes apart.
 * All errors go to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.HistoryNewInfo;
import com.zalrito.mz_seller.mvp.contract.HistoryBillContract;

public class HistoryBillPresenter extends HistoryBillContract.Presenter {
    @Override
    public void getHistoryBill(int dealerid, int typeOne, String key) {
        // No page number is passed, so any paging state for load-more lives outside this class.
        mModel.getHistoryBill(dealerid, typeOne, key).subscribe(new RxSubscriber<HistoryNewInfo>(mContext, false) {
            @Override
            protected void _onNext(HistoryNewInfo object) {
                mView.getHistoryBill(object);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getHistoryBillRefreshRequest(int dealerid, int typeOne, String key) {
        // Refresh reports through getHistoryBillRefresh instead of getHistoryBill, which lets the
        // view handle it separately.
        mModel.getHistoryBillRefresh(dealerid, typeOne, key).subscribe(new RxSubscriber<HistoryNewInfo>(mContext, false) {
            @Override
            protected void _onNext(HistoryNewInfo object) {
                mView.getHistoryBillRefresh(object);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getHistoryBillLoadmoreRequest(int dealerid, int typeOne, String key) {
        // Takes the same arguments as refresh; only the model method and the view callback differ.
        mModel.getHistoryBillLoadmore(dealerid, typeOne, key).subscribe(new RxSubscriber<HistoryNewInfo>(mContext, false) {
            @Override
            protected void _onNext(HistoryNewInfo object) {
                mView.getHistoryBillLoadmore(object);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
