/*
 * Sends a voucher code with the dealer id to the model and hands the untyped result to
 * getCheackCode, or an error message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.CheckCodeContract;

public class CheckCodePresenter extends CheckCodeContract.Presenter{
    @Override
    public void getCheackCodeRequest(String useVoucher, int dealerId) {
        // useVoucher is forwarded exactly as the caller typed it, with no trimming or empty check
        // here.
        mModel.getCheackCode(useVoucher,dealerId).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object info) {
                mView.getCheackCode(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
