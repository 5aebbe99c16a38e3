/*
 * Changes a password by sending id, old and new password, category and sign to instance 2 of the
 * Api client. The reply then passes through RxHelper.handleResult and RxSchedulers.io_main.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.mvp.contract.ModifyPwdContract;

import rx.Observable;

public class ModifyPwdModel implements ModifyPwdContract.Model {
    @Override
    public Observable<Object> getRePwd(int id, String oldPassword, String password, int category, String sign) {
        return Api.getDefault(2).getRePwd(id, oldPassword, password, category, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
