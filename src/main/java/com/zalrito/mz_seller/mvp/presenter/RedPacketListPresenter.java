/*
 * Loads a dealer's coupon list in three modes: first load, refresh and load-more. Each mode calls
 * its own model method with the same dealer id, page and page size. Every subscription is
 * registered with mRxManage. Results go to a callback for that mode, while all errors share
 * showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.RedPacketInfo;
import com.zalrito.mz_seller.mvp.contract.RedPacketListContract;

/**
 * 描述：前台优惠券列表页presenter
 */
public class RedPacketListPresenter extends RedPacketListContract.Presenter{
    /**
     * Used for the initial load. Page and limit are forwarded untouched, so the caller keeps track
     * of which page it is on.
     */
    @Override
    public void getRedPacketRequest(int DealerID, int currentPage, int limitNum) {
       mRxManage.add(mModel.getRedPacket(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<RedPacketInfo>(mContext,false) {
           @Override
           protected void _onNext(RedPacketInfo redPacketInfo) {
           mView.getRedPacket(redPacketInfo);
           }

           @Override
           protected void _onError(String message) {
            mView.showErrorTip(message);
           }
       }));
    }

    /**
     * Takes the same arguments as the first load. Only the model call and the view callback
     * differ, and that is how the view tells a refresh result apart.
     */
    @Override
    public void getRedPacketRefreshRequest(int DealerID, int currentPage, int limitNum) {
        mRxManage.add(mModel.getRedPacketRefresh(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<RedPacketInfo>(mContext,false) {
            @Override
            protected void _onNext(RedPacketInfo redPacketInfo) {
            mView.getRedPacketRefresh(redPacketInfo);
            }

            @Override
            protected void _onError(String message) {
            mView.showErrorTip(message);
            }
        }));
    }

    /**
     * For example, a call with page 2 and limit 10 asks getRedPacketMore for that page and hands
     * the result to getRedPacketMore on the view.
     */
    @Override
    public void getRedPacketMoreRequest(int DealerID, int currentPage, int limitNum) {
      mRxManage.add(mModel.getRedPacketMore(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<RedPacketInfo>(mContext,false) {
          @Override
          protected void _onNext(RedPacketInfo redPacketInfo) {
          mView.getRedPacketMore(redPacketInfo);
          }

          @Override
          protected void _onError(String message) {
             mView.showErrorTip(message);
          }
      }));
    }
}
