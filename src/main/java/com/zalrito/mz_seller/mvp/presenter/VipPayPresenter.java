/*
 * Sends a VIP payment request through the model and routes the VipPayGetInfo result to the view's
 * getPayVip, or the failure message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.mvp.contract.VipPayContract;

public class VipPayPresenter extends VipPayContract.Presenter {
    @Override
    public void getPayVipRequest(int dealerID, int paymentMethod, int annualFee,String sign) {
        mModel.getPayVip(dealerID,paymentMethod,annualFee,sign)
                .subscribe(new RxSubscriber<VipPayGetInfo>(mContext,false) {
                    @Override
                    protected void _onNext(VipPayGetInfo object) {
                        mView.getPayVip(object);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }
}
