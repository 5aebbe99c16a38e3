/*
 * Presenter that sends login credentials and a sign value to mModel.postLogin and returns the
 * resulting DealerInfo to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.DealerInfo;
import com.zalrito.mz_seller.mvp.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void postLoginRequest(String aliasName, String password, String sign) {
        mRxManage.add(mModel.postLogin(aliasName, password, sign).subscribe(new RxSubscriber<DealerInfo>(mContext,false) {
            @Override
            protected void _onNext(DealerInfo dealerInfo) {
                mView.postLogin(dealerInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
