/*
 * Serves the nearby-dealer union screen. It loads dealer categories, searches nearby dealers with
 * filters and paging, adds or cancels a union between two dealers and lists a dealer's coupons.
 * Each result goes to a view method of the same name. In onStart it also registers two named event
 * handlers with mRxManage, so events under cancleUnion or couponNum trigger the view's postRefresh
 * or postCouRefresh. The request methods keep no state, and each sends its errors to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.mvp.contract.BoonContract;

import java.util.List;

import rx.functions.Action1;

public class BoonPresenter extends BoonContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // The payload of a cancleUnion event is ignored; its arrival alone makes the view refresh
        // through postRefresh.
        mRxManage.on("cancleUnion", new Action1<Object>() {
            @Override
            public void call(Object i) {
                mView.postRefresh();
            }
        });
        // couponNum events likewise ignore their payload and trigger postCouRefresh, so coupon
        // data can update apart from postRefresh.
        mRxManage.on("couponNum", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postCouRefresh();
            }
        });
    }

    @Override
    public void getClassfy() {
        // Takes no arguments; the category list for filtering comes back as one
        // List<LeagueCategoryInfo>.
        mModel.getClassfy().subscribe(new RxSubscriber<List<LeagueCategoryInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<LeagueCategoryInfo> o) {
                mView.getClassfy(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void getSelectNearbyDealer(int id, String lng, String lat, String dealerName,
                                      int sortCondition, String distance,
                                      int dealerClassifyId, int currentPage, int limitNum) {
        // lng, lat and distance travel as strings and are passed on unparsed, while sortCondition
        // and dealerClassifyId are opaque ints here. The whole page arrives as one
        // LeagueNearListInfo.
        mModel.getSelectNearbyDealer(id, lng, lat, dealerName, sortCondition, distance, dealerClassifyId, currentPage, limitNum)
                .subscribe(new RxSubscriber<LeagueNearListInfo>(mContext, false) {
                    @Override
                    protected void _onNext(LeagueNearListInfo o) {
                        mView.getSelectNearbyDealer(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });

    }

    @Override
    public void addDealerUnion(int fromuser, int touser, int couponsId) {
        // fromuser and touser identify the two dealers, and couponsId is forwarded with them; the
        // result is untyped.
        mModel.addDealerUnion(fromuser, touser, couponsId).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.addDealerUnion(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void cancelDealerUnion(int fromuser, int touser) {
        // Cancelling takes only the two dealer ids, with no coupon id.
        mModel.cancelDealerUnion(fromuser, touser).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.cancelDealerUnion(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void findDealerCouponsByStatus(int currentPage, int limitNum, int dealerId) {
        // The arguments run page, limit, then dealerId, unlike the dealer-first order of most
        // other requests in these presenters.
        mModel.findDealerCouponsByStatus(currentPage, limitNum, dealerId).subscribe(new RxSubscriber<CouponsByDealerInfo>(mContext, false) {
            @Override
            protected void _onNext(CouponsByDealerInfo o) {
                mView.findDealerCouponsByStatus(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
