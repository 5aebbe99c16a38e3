/*
 * Passes three kinds of account-record list requests from the view to the model: initial load,
 * refresh and load-more. Each hands the resulting List<AccountRecordInfo> back to a view callback
 * of its own. Each method forwards dealerid, currentPage and limitNum unchanged, subscribes with
 * an RxSubscriber and adds the subscription to mRxManage. A failure reaches the view only as a
 * message through showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.AccountRecordInfo;
import com.zalrito.mz_seller.mvp.contract.AccountRecordContract;

import java.util.List;

public class AccountRecordPresenter extends AccountRecordContract.Presenter {
    @Override
    public void getAccountRecordRequest(int dealerid, int currentPage, int limitNum) {
        // The paging values are not checked here, so a zero or negative page or limit goes to the
        // model as given.
        mRxManage.add(mModel.getAccountRecord(dealerid, currentPage, limitNum).subscribe(new RxSubscriber<List<AccountRecordInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<AccountRecordInfo> o) {
                mView.getAccountRecord(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getAccountRecordRefreshRequest(int dealerid, int currentPage, int limitNum) {
        // Same flow as the first load, but the result goes to getAccountRecordRefresh so the view
        // can handle refreshed data apart from the first load.
        mRxManage.add(mModel.getAccountRecordRefresh(dealerid, currentPage, limitNum).subscribe(new RxSubscriber<List<AccountRecordInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<AccountRecordInfo> o) {
                mView.getAccountRecordRefresh(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getAccountRecordMoreRequest(int dealerid, int currentPage, int limitNum) {
        // The caller passes the next currentPage, since the presenter keeps no paging state;
        // load-more results go to getAccountRecordMore.
        mRxManage.add(mModel.getAccountRecordMore(dealerid, currentPage, limitNum).subscribe(new RxSubscriber<List<AccountRecordInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<AccountRecordInfo> o) {
                mView.getAccountRecordMore(o);
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
