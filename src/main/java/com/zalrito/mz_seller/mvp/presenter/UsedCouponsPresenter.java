/*
 * Loads UsedCouponsInfo pages for one dealer coupon in three modes: first load, refresh and
 * load-more. Each mode has its own model method and view callback. All three take the coupon id,
 * page and page size and pass them on unchanged, and all errors go to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;
import com.zalrito.mz_seller.mvp.contract.UsedCouponsContract;

/**
 * 描述：UsedCouponsActivity_presenter
 */

public class UsedCouponsPresenter extends UsedCouponsContract.Presenter {
    /**
     * The first argument is a coupon id, DealerCouponsID, rather than a dealer id.
     */
    @Override
    public void getUsedCouponsRequest(int DealerCouponsID, int currentPage, int limitNum) {
        mModel.getUsedCoupons(DealerCouponsID,currentPage,limitNum).subscribe(new RxSubscriber<UsedCouponsInfo>(mContext,false) {
            @Override
            protected void _onNext(UsedCouponsInfo usedCouponsInfo) {
             mView.getUsedCoupons(usedCouponsInfo);
            }

            @Override
            protected void _onError(String message) {
              mView.showErrorTip(message);
            }
        });
    }

    /**
     * Refresh uses the same arguments as the first load. Only the callback differs, so the view
     * can tell which request answered.
     */
    @Override
    public void getUsedCouponsRefreshRequest(int DealerCouponsID, int currentPage, int limitNum) {
       mModel.getUsedCouponsRefresh(DealerCouponsID,currentPage,limitNum).subscribe(new RxSubscriber<UsedCouponsInfo>(mContext,false) {
           @Override
           protected void _onNext(UsedCouponsInfo usedCouponsInfo) {
          mView.getUsedCouponsRefresh(usedCouponsInfo);
           }

           @Override
           protected void _onError(String message) {
              mView.showErrorTip(message);
           }
       });
    }

    /**
     * For example, page 3 with limit 20 asks getUsedCouponsLoadmore for that page and hands the
     * result to getUsedCouponsLoadmore on the view.
     */
    @Override
    public void getUsedCouponsLoadmoreRequest(int DealerCouponsID, int currentPage, int limitNum) {
        mModel.getUsedCouponsLoadmore(DealerCouponsID,currentPage,limitNum).subscribe(new RxSubscriber<UsedCouponsInfo>(mContext,false) {
            @Override
            protected void _onNext(UsedCouponsInfo usedCouponsInfo) {
          mView.getUsedCouponsLoadmore(usedCouponsInfo);
            }

            @Override
            protected void _onError(String message) {
              mView.showErrorTip(message);
            }
        });
    }
}
