/*
 * Fetches one page of coupons for a dealer, filtered by status, and passes the result to the view.
 * Any failure message goes to the view's error tip instead.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.mvp.contract.CouponListLookContract;

public class CouponListLookPresenter extends CouponListLookContract.Presenter {

    @Override
    public void getCouponsStatusRequest(int dealerid, int currentPage, int limitNum, int status) {
        // The four arguments go to the model unchanged. The subscription is added to the inherited
        // mRxManage, so it is held with the presenter's other requests.
        mRxManage.add(mModel.getCouponsStatus(dealerid, currentPage, limitNum, status).subscribe(new RxSubscriber<CouponListInfo>(mContext, false) {
            @Override
            protected void _onNext(CouponListInfo couponListInfo) {
                mView.getCouponsStatus(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
