/*
 * Fetches an RYToken for the given userType, userId and type through the signed Api.getDefault(2)
 * endpoint. The reply is unwrapped by RxHelper.handleResult and delivered via
 * RxSchedulers.io_main, and the sign is passed in by the caller, not computed here.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.RYToken;
import com.zalrito.mz_seller.mvp.contract.ConversationContract;

import rx.Observable;

public class ConversationModel implements ConversationContract.Model {
    @Override
    public Observable<RYToken> getRYToken(int userType, int userId, int type, String sign) {
        return Api.getDefault(2).getRYToken(userType, userId, type, sign)
                .compose(RxHelper.<RYToken>handleResult())
                .compose(RxSchedulers.<RYToken>io_main());
    }
}
