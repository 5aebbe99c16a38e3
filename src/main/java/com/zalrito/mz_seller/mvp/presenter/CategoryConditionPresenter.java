/*
 * Loads a dealer's goods, filtered by tableStatus, in pages. Separate initial, refresh and
 * load-more requests each return a GoodsCondition to their own view callback. onStart registers a
 * foodState event handler with mRxManage that calls postRefresh, so changes made elsewhere trigger
 * a reload. Paging state lives with the caller, which passes currentPage and limitNum each time.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.mvp.contract.CategoryConditionContract;

import rx.functions.Action1;

public class CategoryConditionPresenter extends CategoryConditionContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // The foodState payload is ignored; any event under that name calls postRefresh.
        mRxManage.on("foodState", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postRefresh();
            }
        });
    }

    @Override
    public void getCategoryConditionRequest(int dealerid, int tableStatus, int currentPage, int limitNum) {
        // tableStatus is forwarded as an opaque int; the presenter maps it to no status.
        mRxManage.add(mModel.getCategoryCondition(dealerid, tableStatus, currentPage, limitNum).subscribe(new RxSubscriber<GoodsCondition>(mContext,false) {
            @Override
            protected void _onNext(GoodsCondition o) {
                mView.getCategoryCondition(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCategoryConditionRefreshRequest(int dealerid, int tableStatus, int currentPage, int limitNum) {
        // A refresh differs from the first load only in its model method and view callback, so the
        // view can treat the two results differently.
        mRxManage.add(mModel.getCategoryConditionRefresh(dealerid, tableStatus, currentPage, limitNum).subscribe(new RxSubscriber<GoodsCondition>(mContext,false) {
            @Override
            protected void _onNext(GoodsCondition o) {
                mView.getCategoryConditionRefresh(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCategoryConditionLoadMoreRequest(int dealerid, int tableStatus, int currentPage, int limitNum) {
        // For a next page the caller passes a later currentPage, for example 2 after page 1, with
        // the same limitNum.
        mRxManage.add(mModel.getCategoryConditionLoadMore(dealerid, tableStatus, currentPage, limitNum).subscribe(new RxSubscriber<GoodsCondition>(mContext,false) {
            @Override
            protected void _onNext(GoodsCondition o) {
                mView.getCategoryConditionLoadMore(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
