/*
 * Supports the shop setup web screen with three requests: uploading a map of multipart file parts,
 * fetching a shop QR code, and requesting a VIP fee payment. Each request forwards its arguments
 * to mModel and delivers the result to the matching mView callback. Every failure is shown through
 * showErrorTip. The presenter keeps no state of its own beyond the inherited mModel, mView,
 * mContext and mRxManage.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.mvp.contract.SetUpShopWebContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：SetUpShopWebActivity_presenter
 */
public class SetUpShopWebPresenter   extends SetUpShopWebContract.Presenter  {
    /**
     * Each map entry is an okhttp3 RequestBody part. The map is passed to the model as given, and
     * the upload reply arrives as an untyped Object.
     */
    @Override
    public void getLoadFileRequest(Map<String, RequestBody> photos) {
     mRxManage.add(mModel.getLoadFile(photos).subscribe(new RxSubscriber<Object>(mContext,false) {
         @Override
         protected void _onNext(Object o) {
        mView.getLoadFile(o);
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
     * Payment method, annual fee and sign are passed straight through with no checking here. The
     * reply is a VipPayGetInfo for the view.
     */
    @Override
    public void getPayVipRequest(int DealerID, int PaymentMethod, int AnnualFee, String Sign) {
        mModel.getPayVip(DealerID,PaymentMethod,AnnualFee,Sign).subscribe(new RxSubscriber<VipPayGetInfo>(mContext,false) {
            @Override
            protected void _onNext(VipPayGetInfo vipPayGetInfo) {
                mView.getPayVip(vipPayGetInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
