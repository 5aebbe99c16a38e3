/*
 * Declares the same RYToken request, model call and view callback as ConversationContract, with
 * identical signatures, but as separate nested types, so a conversation presenter cannot stand in
 * for a main one.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.RYToken;

import rx.Observable;

public class MainContract {

    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getRYTokenRequest(int shopId, int userId, int role, String token);

    }

    public interface Model extends BaseModel {
        Observable<RYToken> getRYToken(int shopId, int userId, int role, String token);
    }

    public interface View extends BaseView {
        void getRYToken(RYToken info);
    }
}
