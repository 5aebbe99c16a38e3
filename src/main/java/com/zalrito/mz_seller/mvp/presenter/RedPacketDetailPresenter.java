/*
 * Backs the coupon detail screen with three separate network reads: one coupon's details, nearby
 * dealer recommendations, and a dealer's coupon list filtered by status. Each request subscribes
 * to the matching mModel observable, registers the subscription with the shared mRxManage, and
 * forwards the result or error message to mView. Each request reports failure through its own view
 * callback, so the view can handle the three sections on their own.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.mvp.contract.RedPacketDetailContract;

import java.util.List;

/**
 * 描述：前台商家优惠券详情页面presenter
 */
public class RedPacketDetailPresenter extends RedPacketDetailContract.Presenter {
    /**
     * The coupon id goes to the model unchanged. A success reaches mView.getRedDetail, and a
     * failure reaches showRedDetailErr rather than a generic error tip.
     */
    @Override
    public void getRedDetailRequest(int CouponsID) {
        mRxManage.add(mModel.getRedDetail(CouponsID).subscribe(new RxSubscriber<RedStateDealerInfo>(mContext,false){
            @Override
            protected void _onNext(RedStateDealerInfo redStateDealerInfo) {
                mView.getRedDetail(redStateDealerInfo);
            }

            @Override
            protected void _onError(String message) {
             mView.showRedDetailErr(message);
            }
        }));
    }

    /**
     * Looks up recommendations by dealer id. The list is passed on as the model emits it, and
     * errors go to showNearDealerErr.
     */
    @Override
    public void getNearDealerRecommendRequest(int DealerID) {
        mRxManage.add(mModel.getNearDealerRecommend(DealerID).subscribe(new RxSubscriber<List<NearDealerRecommandInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<NearDealerRecommandInfo> nearDealerRecommandInfos) {
                mView.getNearDealerRecommend(nearDealerRecommandInfos);
            }

            @Override
            protected void _onError(String message) {
              mView.showNearDealerErr(message);
            }
        }));
    }

    /**
     * All four ints go to the model in this order. The presenter does no filtering itself, so it
     * passes Active, limitNum and status through without checking them.
     */
    @Override
    public void getCouponsStatusRequest(int DealerID, int Active, int limitNum, int status) {
        mRxManage.add(mModel.getCouponsStatus(DealerID,Active,limitNum,status).subscribe(new RxSubscriber<CouponListInfo>(mContext,false) {
            @Override
            protected void _onNext(CouponListInfo couponListInfo) {
 mView.getCouponsStatus(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
              mView.showCouponErr(message);
            }
        }));
    }
}
