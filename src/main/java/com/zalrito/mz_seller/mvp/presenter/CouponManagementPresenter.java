/*
 * Loads a dealer's coupon counts as a list of integers for the view, and reloads them through the
 * view's postRefresh whenever a "couponNum" event arrives.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.CouponManagementContract;

import java.util.List;

import rx.functions.Action1;

public class CouponManagementPresenter extends CouponManagementContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("couponNum", new Action1<Object>() {
            @Override
            public void call(Object i) {
                mView.postRefresh();

            }
        });
    }

    @Override
    public void getCouponNumRequest(int dealerId) {
        // The list is forwarded as received; its order and length come from the model and are not
        // checked here. Errors go to showErrorTip.
        mRxManage.add(mModel.getCouponNum(dealerId).subscribe(new RxSubscriber<List<Integer>>(mContext, false) {
            @Override
            protected void _onNext(List<Integer> integers) {
                mView.getCouponNum(integers);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

        }));

    }
}
