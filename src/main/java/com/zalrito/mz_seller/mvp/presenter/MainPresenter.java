/*
 * Presenter that requests an RYToken from mModel.getRYToken and hands it to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.RYToken;
import com.zalrito.mz_seller.mvp.contract.MainContract;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void getRYTokenRequest(int userType, int userId, int type, String sign) {
        mRxManage.add(mModel.getRYToken(userType,userId,type,sign).subscribe(new RxSubscriber<RYToken>(mContext,false) {
            @Override
            protected void _onNext(RYToken ryToken) {
                mView.getRYToken(ryToken);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
