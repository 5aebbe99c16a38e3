/*
 * Presenter for an order verification screen that loads a page of orders and a customer's details,
 * each through its own model call. Both results go to view callbacks of the same name, and both
 * errors go to showErrorTip. Neither subscription is passed to mRxManage.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CustomerInfo;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;
import com.zalrito.mz_seller.mvp.contract.OrderVerifyContract;

public class OrderVerifyPresenter extends OrderVerifyContract.Presenter {

    @Override
    public void getDorderRequest(int dealerid, int status, int currentPage, int limitNum, int settleType, String orderType) {
        mModel.getDorder(dealerid, status, currentPage, limitNum, settleType, orderType).subscribe(new RxSubscriber<VerifyOrderInfo>(mContext,false) {
            @Override
            protected void _onNext(VerifyOrderInfo verifyOrderInfo) {
                mView.getDorder(verifyOrderInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getCustomerInfoRequest(int id) {
        mModel.getCustomerInfo(id).subscribe(new RxSubscriber<CustomerInfo>(mContext,false) {
            @Override
            protected void _onNext(CustomerInfo cInfo) {
                mView.getCustomerInfo(cInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }
}
