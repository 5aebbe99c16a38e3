/*
 * Two signed requests for binding payment accounts: getPhoneCode asks for a phone verification
 * code, and getBindCard submits the account fields together with a code. Both go through
 * Api.getDefault(2), RxHelper.handleResult and RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.BindCardContract;

import rx.Observable;

public class BindCardModel implements BindCardContract.Model {
    @Override
    public Observable<Object> getPhoneCode(String phone, String mExist, String sign) {
        return Api.getDefault(2).getPhoneCode(phone, mExist, sign)
                .compose(RxHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<Object> getBindCard(String id, String aliPayNumber, String wxPayOpenid, String wxPayName, String code, String sign) {
        return Api.getDefault(2).getBindCard(id, aliPayNumber, wxPayOpenid, wxPayName, code, sign)
                .compose(RxHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }
}
