/*
 * Groups the View, Model and Presenter types for requesting a phone code and binding a bank card;
 * both results are untyped Object.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;

import rx.Observable;

public class BindCardContract {
    public interface View extends BaseView {
        void getPhoneCode(Object result);

        void getBindCard(Object result);
    }

    public interface Model extends BaseModel {
        Observable<Object> getPhoneCode(String phoneNum,String comfire,String sign);

        /**
         * Unlike getPhoneCode, the bind call takes no sign argument; its six strings must keep
         * this order.
         */
        Observable<Object> getBindCard(String accountNo,String bankCode,String phoneNo,
                                       String openBank,String realName,String smsCode);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPhoneCodeRequest(String phoneNum,String comfire,String sign);

        public abstract void getBindCardRequest(String accountNo,String bankCode,String phoneNo,
                                        String openBank,String realName,String smsCode);
    }
}
