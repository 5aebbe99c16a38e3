/*
 * Declares one bank-card request that sends a card id and a dsKey and reports its untyped Object
 * result to postBankCardisUs on the view.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class GatheringMessageContrct {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void postBankCardisUsRequest(String cardId, String dsKey);
    }

    public interface Model extends BaseModel {
        Observable<Object> postBankCardisUs(String cardId, String dsKey);
    }

    public interface View extends BaseView {
        void postBankCardisUs(Object or);
    }
}
