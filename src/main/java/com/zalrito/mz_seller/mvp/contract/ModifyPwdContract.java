/*
 * Declares one password-change request that takes an id, the old and new passwords, a type and a
 * dsKey; its untyped Object result reaches getRePwd on the view.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class ModifyPwdContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getRePwdRequest(int id, String oldPwd, String newPwd, int type, String dsKey);
    }

    public interface Model extends BaseModel {
        Observable<Object> getRePwd(int id, String oldPwd, String newPwd, int type, String dsKey);

    }

    public interface View extends BaseView {
        void getRePwd(Object or);

    }
}
