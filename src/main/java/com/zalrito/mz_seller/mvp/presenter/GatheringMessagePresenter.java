/*
 * Sends bankSixNo and sign to the model's postBankCardisUs call. It passes the Object response to
 * the view, or its error message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.GatheringMessageContrct;

public class GatheringMessagePresenter extends GatheringMessageContrct.Presenter {
    @Override
    public void postBankCardisUsRequest(String bankSixNo, String sign) {
        // bankSixNo is forwarded with no length or character checks.
        mRxManage.add(mModel.postBankCardisUs(bankSixNo, sign).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.postBankCardisUs(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
