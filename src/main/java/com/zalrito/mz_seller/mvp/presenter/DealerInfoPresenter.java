/*
 * Loads a dealer's info by id and sign for the view, and reloads it when a "changeInfo" event
 * arrives.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.DealerInfoContract;

import rx.functions.Action1;

public class DealerInfoPresenter extends DealerInfoContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // Any "changeInfo" emission, whatever its payload, makes the view run postRefresh, so the
        // shown info is fetched again after a change posted elsewhere.
        mRxManage.on("changeInfo", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postRefresh();
            }
        });
    }

    @Override
    public void getDealerInfoRequest(int id, String sign) {
        // The DealerWinfo result is forwarded unchanged, and failures reach showErrorTip.
        mRxManage.add(mModel.getDealerInfo(id, sign).subscribe(new RxSubscriber<DealerWinfo>(mContext, false) {
            @Override
            protected void _onNext(DealerWinfo o) {
                mView.getDealerInfo(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
