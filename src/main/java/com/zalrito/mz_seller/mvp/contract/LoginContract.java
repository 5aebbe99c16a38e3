/*
 * Declares the login round trip: the presenter request takes a user name, a password and a dsKey,
 * and postLogin on the view receives a DealerInfo, the same type the model's Observable emits.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.DealerInfo;

import rx.Observable;

public class LoginContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        //登录
        public abstract void postLoginRequest(String userName, String passwd, String dsKey);
    }

    public interface Model extends BaseModel {
        //登录
        Observable<DealerInfo> postLogin(String userName, String passwd, String dsKey);
    }

    public interface View extends BaseView {
        void postLogin(DealerInfo or);
    }
}
