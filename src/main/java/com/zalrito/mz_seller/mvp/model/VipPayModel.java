/*
 * Requests a fee payment for a dealer. getPayAppluOutlay on Api.getDefault(2) receives the dealer
 * id, payment method, annual fee and sign in that order, and its VipPayGetInfo result passes
 * through RxHelper.handleResult() and RxSchedulers.io_main().
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.mvp.contract.VipPayContract;

import rx.Observable;

public class VipPayModel implements VipPayContract.Model {
    @Override
    public Observable<VipPayGetInfo> getPayVip(int dealerid, int paymentMethod, int annualFee, String sign) {
        return Api.getDefault(2).getPayAppluOutlay(dealerid, paymentMethod, annualFee, sign)
                .compose(RxHelper.<VipPayGetInfo>handleResult())
                .compose(RxSchedulers.<VipPayGetInfo>io_main());
    }
}
