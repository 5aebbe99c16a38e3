/*
 * Declares the RYToken round trip for the conversation screen: a presenter request, a model call
 * that yields an RxJava Observable of RYToken, and the view callback that receives that token.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.RYToken;

import rx.Observable;

public class ConversationContract {

    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getRYTokenRequest(int shopId, int userId, int role, String token);
    }

    public interface Model extends BaseModel {
        /**
         * Takes the same four arguments, in the same order, as the presenter request.
         */
        Observable<RYToken> getRYToken(int shopId, int userId, int role, String token);
    }

    public interface View extends BaseView {
        void getRYToken(RYToken info);
    }
}
