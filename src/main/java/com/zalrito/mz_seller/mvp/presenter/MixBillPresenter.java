/*
 * Presenter for a paged bill list that sends the view's load, refresh and load-more requests to
 * three matching mModel methods. All three take the same dealer id, two type filters, current page
 * and page size. They differ only in model method and view callback, so the view learns which kind
 * of load finished by the callback. Every error goes to showErrorTip, and none of the
 * subscriptions are passed to mRxManage.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.BillListInfo;
import com.zalrito.mz_seller.mvp.contract.MixBillContract;

public class MixBillPresenter extends MixBillContract.Presenter {

    @Override
    public void getMixBillRequest(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        mModel.getMixBill(dealerid, typeOne, typeTwo, currentPage, limitNum).subscribe(new RxSubscriber<BillListInfo>(mContext,false) {

            @Override
            protected void _onNext(BillListInfo billListInfo) {
                mView.getMixBill(billListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getMixBillRefreshRequest(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        mModel.getMixBillRefresh(dealerid, typeOne, typeTwo, currentPage, limitNum).subscribe(new RxSubscriber<BillListInfo>(mContext,false) {
            @Override
            protected void _onNext(BillListInfo billListInfo) {
                mView.getMixBillRefresh(billListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getMixBillLoadmoreRequest(String dealerid, int typeOne, int typeTwo, int currentPage, int limitNum) {
        mModel.getMixBillLoadmore(dealerid, typeOne, typeTwo, currentPage, limitNum).subscribe(new RxSubscriber<BillListInfo>(mContext,false) {
            @Override
            protected void _onNext(BillListInfo billListInfo) {
                mView.getMixBillLoadmore(billListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }
}
