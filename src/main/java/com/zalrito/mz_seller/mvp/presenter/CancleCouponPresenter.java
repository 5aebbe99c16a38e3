/*
 * Ends a coupon by id through the model and reports the untyped result to the view's
 * getEndCoupons, or the error message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.CancleCouponContract;

public class CancleCouponPresenter extends CancleCouponContract.Presenter {
    @Override
    public void getEndCouponsRequest(int id) {
        // The id goes to the model without checks, and the subscription is tracked by mRxManage.
        mRxManage.add(mModel.getEndCoupons(id).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getEndCoupons(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
