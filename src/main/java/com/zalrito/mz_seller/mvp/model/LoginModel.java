/*
 * Logs a dealer in by sending phone, password and a caller-built sign to instance 2 of the Api
 * client. RxHelper.handleResult turns the reply into a DealerInfo before RxSchedulers.io_main is
 * applied.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.DealerInfo;
import com.zalrito.mz_seller.mvp.contract.LoginContract;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<DealerInfo> postLogin(String phone, String pwd, String sign) {
        return Api.getDefault(2).login(phone, pwd, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
