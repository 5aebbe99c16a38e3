/*
 * Builds the request observables behind the shop-rate screen's contract. Each method asks
 * Api.getDefault(3) for one endpoint call, composes a handleResult transformer and then
 * RxSchedulers.io_main() onto it, and returns the chain unsubscribed. No state is kept between
 * calls.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.SetUpShopRateContract;

import rx.Observable;

public class SetUpShopRateModel implements SetUpShopRateContract.Model {
    @Override
    public Observable<Object> getShopQrCode(String cusId, String sign) {
        return Api.getDefault(3).getShopQrCode(cusId, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<editShopInfo> editShopInfo(int id, String sign) {
        return Api.getDefault(3).editShopInfo(id, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike the two methods above, this chain goes through RxHelper rather than RxCustomerHelper,
     * although it also uses Api.getDefault(3) and calls the endpoint named getAppDealerState.
     */
    @Override
    public Observable<Integer> getApplyState(int dealerId) {
        return Api.getDefault(3).getAppDealerState(dealerId)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
