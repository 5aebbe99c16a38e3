/*
 * Declares the forgotten-password flow. First a verification code is requested for a phone. Then
 * the reset call takes the phone, a code and the new password, along with a type and a dsKey. Both
 * results reach the view as untyped Object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class ForgetPwdContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        //获取验证码
        public abstract void getPhoneCodeRequest(String phone, String type, String requestIp);

        //忘记密码
        public abstract void getForgetPwdRequest(String phone, String vCode, String passwd, int type, String dsKey);
    }

    public interface Model extends BaseModel {
        //获取验证码
        Observable<Object> getPhoneCode(String phone, String type, String requestIp);

        //忘记密码
        Observable<Object> getForgetPwd(String phone, String vCode, String passwd, int type, String dsKey);
    }

    public interface View extends BaseView {
        void getPhoneCode(Object or);

        void getForgetPwd(Object or);
    }
}
