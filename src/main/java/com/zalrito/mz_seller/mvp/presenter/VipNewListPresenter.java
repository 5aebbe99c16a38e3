/*
 * Loads a dealer's newest members in three modes: first load, refresh and load-more. Each mode
 * uses its own model method and view callback. Dealer id, page and page size pass through
 * unchanged, and every error is shown with showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.ViplistInfo;
import com.zalrito.mz_seller.mvp.contract.VipNewlListContract;

/**
 * 描述：最新会员页presenter
 */

public class VipNewListPresenter extends VipNewlListContract.Presenter {
    /**
     * Used for the first page. The presenter keeps no page counter, so the caller supplies
     * currentPage each time.
     */
    @Override
    public void getNewVipInfoRequest(int DealerID, int currentPage, int limitNum) {
        mModel.getNewVipInfo(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<ViplistInfo>(mContext,false) {
            @Override
            protected void _onNext(ViplistInfo viplistInfo) {
                mView.getNewVipInfo(viplistInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Refresh sends the same arguments as the first load but reports to getNewVipInfoRefresh,
     * which keeps refreshed data apart from the first load.
     */
    @Override
    public void getNewVipInfoRefreshRequest(int DealerID, int currentPage, int limitNum) {
        mModel.getNewVipInfoRefresh(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<ViplistInfo>(mContext,false) {
            @Override
            protected void _onNext(ViplistInfo viplistInfo) {
             mView.getNewVipInfoRefresh(viplistInfo);
            }

            @Override
            protected void _onError(String message) {
            mView.showErrorTip(message);
            }
        });
    }

    /**
     * For example, page 2 with limit 15 is sent to getNewVipInfoLoadmore, and the result reaches
     * getNewVipInfoLoadmore on the view.
     */
    @Override
    public void getNewVipInfoLoadmoreRequest(int DealerID, int currentPage, int limitNum) {

        mModel.getNewVipInfoLoadmore(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<ViplistInfo>(mContext,false) {
            @Override
            protected void _onNext(ViplistInfo viplistInfo) {
          mView.getNewVipInfoLoadmore(viplistInfo);
            }

            @Override
            protected void _onError(String message) {
              mView.showErrorTip(message);
            }
        });
    }
}
