/*
 * Serves the shop rate setup screen with three network calls: shop info by dealer id and sign, a
 * shop QR code from a URL, and the dealer's apply state. Each call subscribes to the model and
 * registers the subscription with mRxManage. It passes the result to the view method of the same
 * name and sends any error message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.SetUpShopRateContract;

/**
 * 描述：SetUpShopRateActivity_presenter
 */

public class SetUpShopRatePresenter extends SetUpShopRateContract.Presenter {
    /**
     * Inside _onNext the parameter has the same name as its type, editShopInfo, so within that
     * body the name refers to the value, not the type.
     */
    @Override
    public void editShopInfo(int DealerID, String Sign) {
        mRxManage.add(mModel.editShopInfo(DealerID,Sign).subscribe(new RxSubscriber<editShopInfo>(mContext,false) {
            @Override
            protected void _onNext(editShopInfo editShopInfo) {
                mView.editShopInfo(editShopInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getShopQrCodeRequest(String Url, String Sign) {
        mRxManage.add(mModel.getShopQrCode(Url,Sign).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getShopQrCode(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The state arrives boxed as an Integer and is handed to the view without checking or
     * unboxing.
     */
    @Override
    public void getApplyState(int DealerID) {
        mRxManage.add(mModel.getApplyState(DealerID).subscribe(new RxSubscriber<Integer>(mContext,false) {

            @Override
            protected void _onNext(Integer integer) {
                mView.getApplyState(integer);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
