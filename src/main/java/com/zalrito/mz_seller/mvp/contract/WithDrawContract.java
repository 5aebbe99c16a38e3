/*
 * Contract for a withdrawal flow built from seven independent calls, each with a View callback, a
 * Model Observable and a Presenter request. The calls cover dealer info, dealer password state, a
 * take-money application, a cross money lookup, setting and verifying a deal password, and a cross
 * take-money request. Four View callbacks receive untyped Object results. Model and Presenter name
 * some parameters differently, for example userId against shopId, so the pairs line up by position
 * and type, not by name.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerWinfo;

import rx.Observable;

public class WithDrawContract {
    public interface View extends BaseView {
        void getDealerInfo(DealerWinfo dealerWinfo);

        void getDealerPwd(DealerPwd dealerPwd);

        void getApplyTakeMoney( Object type);

        void getCrossMoney(CrossBillMoneyInfo cashLvInfo);

        void getSetDealPwd( Object type);

        void getVerifyDealPwd( Object type);

        void getCrossTakeMoney( Object type);
    }

    public interface Model extends BaseModel {

        /**
         * The second argument is a String named unionId, while the Presenter's
         * getDealerInfoRequest calls it userId.
         */
        Observable<DealerWinfo> getDealerInfo(int shopId, String unionId);

        Observable<DealerPwd> getDealerPwd(int shopId);

        /**
         * The second argument is a double named unionId; the matching getApplyTakeMoneyRequest
         * declares it as mobile.
         */
        Observable<Object> getApplyTakeMoney(int shopId, double unionId, String names, String dealPwd);

        Observable<CrossBillMoneyInfo> getCrossMoney(int userId, String userKey);

        /**
         * Takes the deal password twice, as dealPwd and confirmDealPwd; getVerifyDealPwd has the
         * identical signature, so the two calls are told apart only by which method is called.
         */
        Observable<Object> getSetDealPwd(int userId, String dealPwd, String confirmDealPwd);

        Observable<Object> getVerifyDealPwd(int userId, String dealPwd, String confirmDealPwd);

        /**
         * Carries five arguments of mixed types in the same order as getCrossTakeMoneyRequest:
         * userId, userKey, a double named mobile, payType and account.
         */
        Observable<Object> getCrossTakeMoney(int userId, String userKey, double mobile, int payType, String account);

    }


    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getDealerInfoRequest(int shopId, String userId);

        public abstract void getDealerPwdRequest(int shopId);

        public abstract void getApplyTakeMoneyRequest(int shopId, double mobile, String names, String dealPwd);

        public abstract void getCrossMoneyRequest(int shopId, String userKey);

        public abstract void getSetDealPwdRequest(int shopId, String dealPwd, String confirmDealPwd);

        public abstract void getVerifyDealPwdRequest(int shopId, String dealPwd, String confirmDealPwd);

        public abstract void getCrossTakeMoneyRequest(int userId, String userKey, double mobile, int payType, String account);

    }
}
