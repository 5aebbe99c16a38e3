/*
 * Presenter that loads a single NoticeInfo by type, dealer id and id and gives it to the view.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.mvp.contract.NoticeContract;

public class NoticePresenter extends NoticeContract.Presenter {
    @Override
    public void getNoticeInfoRequest(String type, String dealerId, String id) {
        mModel.getNoticeInfo(type, dealerId, id).subscribe(new RxSubscriber<NoticeInfo>(mContext,false) {


            @Override
            protected void _onNext(NoticeInfo noticeInfo) {
                mView.getNoticeInfo(noticeInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

}
