/*
 * Sends a discount setting for a dealer and passes the response, typed as Object, to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.mvp.contract.DiscountSetContract;

public class DiscountSetPresenter extends DiscountSetContract.Presenter{
    @Override
    public void getDiscountInfoRequest(int id, String IntegralDiscount, int isOpenDiscount, String sign) {
        // IntegralDiscount is a string and isOpenDiscount an int, both forwarded as given; the
        // view gets either the response or an error message.
        mRxManage.add(mModel.getDiscountInfo(id,IntegralDiscount,isOpenDiscount,sign).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.getDiscountInfo(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
