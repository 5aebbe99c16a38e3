/*
 * Drives a paged coupon list filtered by status, with three request paths: a plain load, a refresh
 * and a load-more. Each path calls its own model method and delivers to a matching view callback,
 * and all three send errors to showErrorTip. On start the presenter also listens for a "couponNum"
 * event, so a change made elsewhere makes the view refresh.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.mvp.contract.CouponListContract;

import rx.functions.Action1;

public class CouponListPresenter extends CouponListContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // The event's payload is ignored; any emission on "couponNum" only asks the view to
        // postRefresh, so the view decides which page to reload.
        mRxManage.on("couponNum", new Action1<Object>() {
            @Override
            public void call(Object i) {
                mView.postRefresh();

            }
        });
    }

    @Override
    public void getCouponsStatusRequest(int dealerid, int currentPage, int limitNum, int status) {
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

    @Override
    public void getCouponsStatusRefreshRequest(int dealerid, int currentPage, int limitNum, int status) {
        // Refresh differs from the plain load only in which model method is called and which view
        // callback gets the result, so the view can tell the outcomes apart.
        mRxManage.add(mModel.getCouponsStatusRefresh(dealerid, currentPage, limitNum, status).subscribe(new RxSubscriber<CouponListInfo>(mContext, false) {
            @Override
            protected void _onNext(CouponListInfo couponListInfo) {
                mView.getCouponsStatusRefresh(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCouponsStatusMoreRequest(int dealerid, int currentPage, int limitNum, int status) {
        // currentPage is passed as given, and the presenter keeps no page state, so the caller
        // must advance it to get the next page.
        mRxManage.add(mModel.getCouponsStatusMore(dealerid, currentPage, limitNum, status).subscribe(new RxSubscriber<CouponListInfo>(mContext, false) {
            @Override
            protected void _onNext(CouponListInfo couponListInfo) {
                mView.getCouponsStatusMore(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
