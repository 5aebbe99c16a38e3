/*
 * Presenter for a paged list of customers tied to a packet id, covering first load, refresh and
 * load-more. Each method passes its subscription to mRxManage.add, and every error goes to
 * showErrorTip. The three differ only in model method and view callback, so the view learns from
 * the callback which kind of load produced the list.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.RedCustomerInfo;
import com.zalrito.mz_seller.mvp.contract.RedCustomerContract;

import java.util.List;

public class RedCustomerPresenter extends RedCustomerContract.Presenter {
    @Override
    public void getRedCustomerRequest(int packetId, int currentPage, int limitNum) {
        mRxManage.add(mModel.getRedCustomer(packetId, currentPage, limitNum).subscribe(new RxSubscriber<List<RedCustomerInfo>>(mContext,false) {

            @Override
            protected void _onNext(List<RedCustomerInfo> redCustomerInfos) {
                mView.getRedCustomer(redCustomerInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }

    @Override
    public void getRedCustomerRefreshRequest(int packetId, int currentPage, int limitNum) {
        mRxManage.add(mModel.getRedCustomerRefresh(packetId, currentPage, limitNum).subscribe(new RxSubscriber<List<RedCustomerInfo>>(mContext,false) {

            @Override
            protected void _onNext(List<RedCustomerInfo> redCustomerInfos) {
                mView.getRedCustomerRefresh(redCustomerInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }

    @Override
    public void getRedCustomerMoreRequest(int packetId, int currentPage, int limitNum) {
        mRxManage.add(mModel.getRedCustomerMore(packetId, currentPage, limitNum).subscribe(new RxSubscriber<List<RedCustomerInfo>>(mContext,false) {

            @Override
            protected void _onNext(List<RedCustomerInfo> redCustomerInfos) {
                mView.getRedCustomerMore(redCustomerInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);

            }
        }));
    }
}
