/*
 * Each request method passes its arguments unchanged to the model method of the same name. It
 * subscribes with an RxSubscriber built from mContext and false, and registers the subscription in
 * mRxManage. A success value goes to the matching view callback, and a failure reaches the view
 * only as a message through showErrorTip. The presenter keeps no state of its own beyond mModel,
 * mView, mContext and mRxManage, so it imposes no call order. Results arrive in whatever order the
 * responses come back.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.WithDrawContract;

public class WithDrawPresenter extends WithDrawContract.Presenter {
    @Override
    public void getCrossMoneyRequest(int dealerid, String sign) {
        // Keeping the subscription in mRxManage groups it with this presenter's other pending
        // requests.
        mRxManage.add(mModel.getCrossMoney(dealerid, sign)
                .subscribe(new RxSubscriber<CrossBillMoneyInfo>(mContext, false) {
                    @Override
                    protected void _onNext(CrossBillMoneyInfo o) {
                        mView.getCrossMoney(o);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getDealerInfoRequest(int id, String sign) {
        mRxManage.add(mModel.getDealerInfo(id, sign)
                .subscribe(new RxSubscriber<DealerWinfo>(mContext, false) {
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
    public void getDealerPwdRequest(int dealerId) {
        mRxManage.add(mModel.getDealerPwd(dealerId)
                .subscribe(new RxSubscriber<DealerPwd>(mContext, false) {
                    @Override
                    protected void _onNext(DealerPwd o) {
                        mView.getDealerPwd(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getSetDealPwdRequest(int dealerid, String dealpwd, String sign) {
        mRxManage.add(mModel.getSetDealPwd(dealerid, dealpwd, sign)
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getSetDealPwd(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getVerifyDealPwdRequest(int dealerid, String dealpwd, String sign) {
        mRxManage.add(mModel.getVerifyDealPwd(dealerid, dealpwd, sign)
                .subscribe(new RxSubscriber<Object>(mContext, false) {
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

    @Override
    public void getApplyTakeMoneyRequest(int dealerid, double takeMoney, String dealpwd, String sign) {
        mRxManage.add(mModel.getApplyTakeMoney(dealerid, takeMoney, dealpwd, sign)
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getApplyTakeMoney(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getCrossTakeMoneyRequest(int dealerid, String dealpwd, double takeMoney, int Mode, String sign) {
        mRxManage.add(mModel.getCrossTakeMoney(dealerid, dealpwd, takeMoney, Mode, sign)
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getCrossTakeMoney(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
