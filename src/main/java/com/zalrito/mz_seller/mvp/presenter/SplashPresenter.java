/*
 * Fetches app version information for the splash screen and registers the subscription with
 * mRxManage. The VersionInfo result goes to mView.getVerInfo, and an error message goes to
 * showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.VersionInfo;
import com.zalrito.mz_seller.mvp.contract.SplashContract;

/**
 * 描述：SplashActivity_presenter
 */

public class SplashPresenter extends SplashContract.Presenter {
    @Override
    public void getVerInfoRequest() {

        mRxManage.add(mModel.getVerInfo().subscribe(new RxSubscriber<VersionInfo>(mContext,false) {
            @Override
            protected void _onNext(VersionInfo versionInfo) {
                mView.getVerInfo(versionInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
