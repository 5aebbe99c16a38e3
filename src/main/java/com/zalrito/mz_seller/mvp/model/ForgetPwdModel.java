/*
 * Covers a forgotten password on instance 2 of the Api client: one call asks for a phone
 * verification code, and the other sends the phone, code and new password. Each reply goes through
 * RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.ForgetPwdContract;

import rx.Observable;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    @Override
    public Observable<Object> getPhoneCode(String phone, String mExist, String sign) {
        return Api.getDefault(2).getPhoneCode(phone, mExist, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards to the service's getForgetPdw with the arguments in the same order.
     */
    @Override
    public Observable<Object> getForgetPwd(String phone, String code, String password, int category, String sign) {
        return Api.getDefault(2).getForgetPdw(phone, code, password, category, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
