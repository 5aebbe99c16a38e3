/*
 * Supports coupon creation with two calls the view can combine: one fetches the rate options as a
 * list of CouponRetaInfo, and the other submits a new coupon. Both results, and any error message,
 * pass straight to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponRetaInfo;
import com.zalrito.mz_seller.mvp.contract.CreateCouponContract;

import java.util.List;

public class CreateCouponPresenter extends CreateCouponContract.Presenter {
    @Override
    public void getCouponRetaList() {
        // Takes no arguments, so the rate options fetched here do not depend on the dealer.
        mRxManage.add(mModel.getCouponRateList().subscribe(new RxSubscriber<List<CouponRetaInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CouponRetaInfo> info) {
                mView.getCouponRetaList(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCreateCouponRequest(int dealerid, String couponsname, String usecondition, String parvalue, String starttime, String endtime, String couponsnum, String limitnum, int couponstype, String rate) {
        // Amounts, dates and counts travel as strings exactly as given, and nothing is parsed or
        // validated here. Any rejection comes back from the model as a message through _onError.
        mRxManage.add(mModel.getCreateCoupon(dealerid, couponsname, usecondition, parvalue, starttime, endtime, couponsnum, limitnum, couponstype, rate).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.getCreateCoupon(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
