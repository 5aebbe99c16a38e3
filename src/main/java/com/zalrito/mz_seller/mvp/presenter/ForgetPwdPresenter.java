/*
 * Runs a password reset in two calls. The first requests a verification code for a phone number;
 * the second submits the phone, code, new password and category. Each result goes to its own view
 * callback, and each error goes to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.ForgetPwdContract;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    @Override
    public void getPhoneCodeRequest(String phone, String mExist, String sign) {
        // mExist and sign are passed through unchanged.
        mModel.getPhoneCode(phone,mExist,sign).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.getPhoneCode(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getForgetPwdRequest(String phone, String code, String password, int category, String sign) {
        // Nothing here checks that a code was requested first, so the order of the two calls is
        // left to the view.
        mModel.getForgetPwd(phone,code,password,category,sign).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.getForgetPwd(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }
}
