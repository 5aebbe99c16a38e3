/*
 * Presenter that sends a password change request to mModel.getRePwd and passes the untyped result
 * to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.ModifyPwdContract;

public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {
    @Override
    public void getRePwdRequest(int dealerId, String oldPwd, String newPwd, int oldcat, String currentTime) {
        mModel.getRePwd(dealerId, oldPwd, newPwd, oldcat, currentTime).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getRePwd(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
