/*
 * Manages a dealer's cashier list: loading, refreshing, adding and deleting cashiers, each through
 * one model call whose result goes to a matching view callback. In onStart it registers an
 * Addcashier event handler with mRxManage that makes the view run postRefresh. When an add or
 * delete succeeds, the presenter does not reload the list itself; reloading is left to the view or
 * to that event.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.mvp.contract.CashierContract;

import java.util.List;

import rx.functions.Action1;

public class CashierPresenter extends CashierContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // The payload of an Addcashier event is ignored; only its arrival triggers postRefresh.
        mRxManage.on("Addcashier", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.postRefresh();
            }
        });
    }

    @Override
    public void getCashierListRequest(int delaerId) {
        // delaerId is passed through as the dealer id, and the full cashier list arrives as one
        // List<CashierInfo>, with no paging.
        mModel.getCashierList(delaerId).subscribe(new RxSubscriber<List<CashierInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<CashierInfo> info) {
                mView.getCashier(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getDeleteCashierRequest(int cashierId) {
        // Deletion is by cashier id alone, with no dealer id; the result is an untyped Object for
        // getDeleteCashier.
        mModel.getDeleteCashier(cashierId).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object info) {
                mView.getDeleteCashier(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getCashierRefreshListRequest(int delaerId) {
        // Same request shape as the first load, but routed to getCashierRefreshList so the view
        // can tell a refresh from a first load.
        mModel.getCashierRefreshList(delaerId).subscribe(new RxSubscriber<List<CashierInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<CashierInfo> info) {
                mView.getCashierRefreshList(info);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getAddCashierRequest(String cashierName, String phone, int dealerid, String signboard) {
        // signboard is forwarded with the name, phone and dealer id, and no field is checked for
        // empty input here.
        mModel.getAddCashier(cashierName, phone, dealerid, signboard).subscribe(new RxSubscriber<Object>(mContext,false) {
            @Override
            protected void _onNext(Object o) {
                mView.getAddCashier(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
