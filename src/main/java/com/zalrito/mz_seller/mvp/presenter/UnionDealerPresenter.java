/*
 * Drives the union dealer list screen with paged loading in three modes (first, refresh and
 * load-more), cancelling a union with another dealer, and an event listener. onStart registers a
 * "cancleUnion" listener on mRxManage, so that event leads to mView.postRefresh. Data requests
 * forward their arguments to mModel unchanged and report errors through showErrorTip. Paging state
 * lives with the caller, since the presenter stores no page number.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.UnionDealerInfo;
import com.zalrito.mz_seller.mvp.contract.UnionDealerContract;

import rx.functions.Action1;

/**
 * 描述：UnionDealerActivity_presenter
 */

public class UnionDealerPresenter extends UnionDealerContract.Presenter {
    /**
     * super.onStart runs first so the base presenter's start-up step is kept. The listener is then
     * bound to the exact event name "cancleUnion", and senders must use this same spelling.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("cancleUnion", new Action1<Object>() {
            // The event payload is ignored, so any object sent under this name triggers a refresh.
            @Override
            public void call(Object o) {
             mView.postRefresh();
            }
        });
    }

    @Override
    public void getUnionDealerRequest(int DealerID, int currentPage, int limitNum) {
        mModel.getUnionDealer(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<UnionDealerInfo>(mContext,false) {
            @Override
            protected void _onNext(UnionDealerInfo unionDealerInfo) {
                mView.getUnionDealer(unionDealerInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Refresh takes the same arguments as the first load. Only the model method and the view
     * callback differ, which keeps the two replies apart.
     */
    @Override
    public void getUnionDealerRefreshRequest(int DealerID, int currentPage, int limitNum) {
      mModel.getUnionDealerRefresh(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<UnionDealerInfo>(mContext,false) {
          @Override
          protected void _onNext(UnionDealerInfo unionDealerInfo) {
          mView.getUnionDealerRefresh(unionDealerInfo);
          }

          @Override
          protected void _onError(String message) {
           mView.showErrorTip(message);
          }
      });
    }

    /**
     * Page and limit are forwarded as given, so the caller must supply the next page number
     * itself.
     */
    @Override
    public void getUnionDealerLoadmoreRequest(int DealerID, int currentPage, int limitNum) {
        mModel.getUnionDealerLoadmore(DealerID,currentPage,limitNum).subscribe(new RxSubscriber<UnionDealerInfo>(mContext,false) {
            @Override
            protected void _onNext(UnionDealerInfo unionDealerInfo) {
            mView.getUnionDealerLoadmore(unionDealerInfo);
            }

            @Override
            protected void _onError(String message) {
            mView.showErrorTip(message);
            }
        });
    }

    /**
     * DealerID and OperateDealerID go to the model in that order, and the untyped reply is handed
     * to getUnionCancle.
     */
    @Override
    public void getUnionCancleRequest(int DealerID, int OperateDealerID) {
        mModel.getUnionCancle(DealerID,OperateDealerID).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getUnionCancle(o);
            }

            @Override
            protected void _onError(String message) {
             mView.showErrorTip(message);
            }
        });
    }


}
