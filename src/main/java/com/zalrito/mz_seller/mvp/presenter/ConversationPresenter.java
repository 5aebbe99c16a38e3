/*
 * Requests an RYToken for a user through the model and passes it to the view's getRYToken, with
 * any failure shown through showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.RYToken;
import com.zalrito.mz_seller.mvp.contract.ConversationContract;

public class ConversationPresenter extends ConversationContract.Presenter {
    @Override
    public void getRYTokenRequest(int userType, int userId, int type, String sign) {
        // userType, userId, type and sign go to the model unchanged; how the view uses the
        // returned token lies outside this presenter.
        mModel.getRYToken(userType,userId,type,sign).subscribe(new RxSubscriber<RYToken>(mContext,false) {
            @Override
            protected void _onNext(RYToken token) {
                mView.getRYToken(token);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
