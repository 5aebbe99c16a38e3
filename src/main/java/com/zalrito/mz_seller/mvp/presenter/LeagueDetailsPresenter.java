/*
 * Presenter for a shop detail screen that loads a shop's details, evaluations and coupons, and
 * adds or cancels a union with it. Each method forwards its arguments unchanged to the matching
 * mModel method. Success goes to a view callback of the same name, and every error goes to
 * mView.showErrorTip, so the view cannot tell from the callback which request failed. None of
 * these subscriptions are passed to mRxManage.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.bean.ShopdetailInfo;
import com.zalrito.mz_seller.mvp.contract.LeagueDetailsContract;

public class LeagueDetailsPresenter extends LeagueDetailsContract.Presenter {
    @Override
    public void selectDealerViewById(int id, String lng, String lat) {
        mModel.selectDealerViewById(id, lng, lat).subscribe(new RxSubscriber<ShopdetailInfo>(mContext,false) {
            @Override
            protected void _onNext(ShopdetailInfo shopdetailInfo) {
                mView.selectDealerViewById(shopdetailInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void addDealerUnion(int dealerId, int id, int couponID) {
        mModel.addDealerUnion(dealerId, id, couponID).subscribe(new RxSubscriber<Object>(mContext,false) {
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
    public void getShopEvaluetionRequest(String dealerID, int pageindex, int pagesize, String currentTime) {
        mModel.getShopEvaluetion(dealerID,pageindex,pagesize,currentTime).subscribe(new RxSubscriber<NearShopEvaluetion>(mContext,false) {
            @Override
            protected void _onNext(NearShopEvaluetion nearShopEvaluetion) {
                mView.getShopEvaluetion(nearShopEvaluetion);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getUnionCancleRequest(int dealerid, int id) {
        mModel.getUnionCancle(dealerid, id).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object nearShopEvaluetion) {
                mView.getUnionCancle(nearShopEvaluetion);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

    @Override
    public void findDealerCouponsByStatus(int cateid, int dealerId,int status) {
        mModel.findDealerCouponsByStatus(cateid, dealerId,status).subscribe(new RxSubscriber<CouponsByDealerInfo>(mContext,false) {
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
