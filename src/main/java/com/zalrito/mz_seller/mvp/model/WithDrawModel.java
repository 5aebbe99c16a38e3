/*
 * Supplies the withdrawal screen with balance and dealer-info lookups, dealing-password lookup,
 * setup and verification, and two withdrawal requests. Every method calls one endpoint on
 * Api.getDefault(2) with its arguments unchanged and composes RxHelper.handleResult() and
 * RxSchedulers.io_main(). The model keeps no state, so any ordering, such as verifying the
 * password before withdrawing, is left to the caller.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.WithDrawContract;

import rx.Observable;

public class WithDrawModel implements WithDrawContract.Model {
    @Override
    public Observable<CrossBillMoneyInfo> getCrossMoney(int dealerid, String sign) {
        return Api.getDefault(2).getCrossMoney(dealerid, sign)
                .compose(RxHelper.<CrossBillMoneyInfo>handleResult())
                .compose(RxSchedulers.<CrossBillMoneyInfo>io_main());
    }

    @Override
    public Observable<DealerWinfo> getDealerInfo(int id, String sign) {
        return Api.getDefault(2).getDealerInfo(id, sign)
                .compose(RxHelper.<DealerWinfo>handleResult())
                .compose(RxSchedulers.<DealerWinfo>io_main());
    }

    /**
     * Only the dealer id is sent here, with no sign, unlike the other lookups in this class.
     */
    @Override
    public Observable<DealerPwd> getDealerPwd(int dealerid) {
        return Api.getDefault(2).getDealerPwd(dealerid)
                .compose(RxHelper.<DealerPwd>handleResult())
                .compose(RxSchedulers.<DealerPwd>io_main());
    }

    @Override
    public Observable<Object> getSetDealPwd(int dealerid, String dealpwd, String sign) {
        return Api.getDefault(2).getSetDealPwd(dealerid, dealpwd, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<Object> getVerifyDealPwd(int dealerid, String dealpwd, String sign) {
        return Api.getDefault(2).getVerifyDealPwd(dealerid, dealpwd, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the amount before the password, whereas getCrossTakeMoney below takes the password
     * before the amount.
     */
    @Override
    public Observable<Object> getApplyTakeMoney(int dealerid, double takeMoney, String dealpwd, String sign) {
        return Api.getDefault(2).getApplyTakeMoney(dealerid, takeMoney, dealpwd, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Adds a Mode int between the amount and the sign. In both withdrawal methods the amount is
     * passed along as the double it arrives as.
     */
    @Override
    public Observable<Object> getCrossTakeMoney(int dealerid, String dealpwd, double takeMoney, int Mode, String sign) {
        return Api.getDefault(2).getCrossTakeMoney(dealerid, dealpwd, takeMoney, Mode, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
