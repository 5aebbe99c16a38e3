/*
 * Sends the two steps of binding account details: requesting a phone code and submitting the bind.
 * Each result is passed to the view. The presenter does not link the two calls; the code argument
 * of getBindCardRequest comes from the caller.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.BindCardContract;

public class BindCardPresenter extends BindCardContract.Presenter {
    @Override
    public void getPhoneCodeRequest(String phone, String mExist, String sign) {
        // phone, mExist and sign go to the model unchanged; the untyped result reaches
        // getPhoneCode.
        mModel.getPhoneCode(phone, mExist, sign).subscribe(new RxSubscriber<Object>(mContext, false) {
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
    public void getBindCardRequest(String id, String aliPayNumber, String wxPayOpenid, String wxPayName, String code, String sign) {
        // All six strings, including any null or empty ones, are forwarded without checks; the
        // result is an untyped Object for getBindCard.
        mRxManage.add(mModel.getBindCard(id, aliPayNumber, wxPayOpenid, wxPayName, code, sign)
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getBindCard(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
