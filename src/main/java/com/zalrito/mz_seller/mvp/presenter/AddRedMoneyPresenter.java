/*
 * Drives the red-packet creation screen through four independent model calls: uploading image
 * parts, creating the packet, reading the dealer's info and verifying the dealer's payment
 * password. Each result goes to a matching view callback. The presenter holds no state and
 * enforces no order, so the view decides the order of the calls. Every subscription is added to
 * mRxManage, and every error surfaces through showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.AddRedMoneyContract;

import java.util.Map;

import okhttp3.RequestBody;

public class AddRedMoneyPresenter extends AddRedMoneyContract.Presenter {
    @Override
    public void getLoadFileRequest(Map<String, RequestBody> file) {
        // The map of named multipart RequestBody parts goes to the model as given; the untyped
        // result is forwarded without inspection.
        mRxManage.add(mModel.getLoadFile(file).subscribe(new RxSubscriber<Object>(mContext,false) {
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
    public void getAddRedPacketRequest(int dealerId, double totalAmount, String title, int totalNum, double lng, double lat, String images, int payWay) {
        // All eight arguments, including amount, count and coordinates, go to the model
        // unvalidated; a zero or negative totalAmount or totalNum is not rejected here.
        mRxManage.add(mModel.getAddRedPacket(dealerId, totalAmount, title, totalNum, lng, lat, images, payWay)
                .subscribe(new RxSubscriber<Object>(mContext,false) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getAddRedPacket(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getDealerInfoRequest(int id, String sign) {
        // Fetches DealerWinfo for the dealer id together with the sign string the caller built.
        mRxManage.add(mModel.getDealerInfo(id,sign).subscribe(new RxSubscriber<DealerWinfo>(mContext,false) {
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

    @Override
    public void getVerifyDealPwdRequest(int dealerid, String dealpwd, String sign) {
        // The verification result is passed on as an untyped Object, so deciding whether it
        // succeeded is left to the view's getVerifyDealPwd.
        mRxManage.add(mModel.getVerifyDealPwd(dealerid, dealpwd, sign).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getVerifyDealPwd(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
