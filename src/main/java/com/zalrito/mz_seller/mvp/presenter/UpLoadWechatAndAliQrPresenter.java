/*
 * Handles payment receipt QR codes: uploading image files, saving Alipay and WeChat Pay QR URLs
 * for a dealer, and fetching receipt QR verification info. Each request registers its subscription
 * with mRxManage and hands the reply to the matching view method, with any error sent to
 * showErrorTip. The presenter holds no result between calls, so any URL from an upload must be
 * passed back in by the caller.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.VerifyReceiptQRInfo;
import com.zalrito.mz_seller.mvp.contract.UpLoadWechatAndAliQrContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：UpLoadWechatAndAliQrActivity_presenter
 */

public class UpLoadWechatAndAliQrPresenter extends UpLoadWechatAndAliQrContract.Presenter {
    /**
     * The Alipay URL comes before the WeChat URL in both the parameter list and the model call.
     * Swapping these two String arguments would still compile.
     */
    @Override
    public void getUploadWxAliQrCodeRequest(int DealerID, String AlipayUrl, String WxpayUrl, String Sign) {
        mRxManage.add(mModel.getUploadWxAliQrCode(DealerID,AlipayUrl,WxpayUrl,Sign).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getUploadWxAliQrCode(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The map of RequestBody parts goes to the model as is, and the reply is an untyped Object.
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

    /**
     * Takes no arguments, so the request carries only what the model supplies itself.
     */
    @Override
    public void getVerifyReceiptQRRequest() {
       mRxManage.add(mModel.getVerifyReceiptQR().subscribe(new RxSubscriber<VerifyReceiptQRInfo>(mContext,false) {
           @Override
           protected void _onNext(VerifyReceiptQRInfo verifyReceiptQRInfo) {
           mView.getVerifyReceiptQR(verifyReceiptQRInfo);
           }

           @Override
           protected void _onError(String message) {
              mView.showErrorTip(message);
           }
       }));
    }
}
