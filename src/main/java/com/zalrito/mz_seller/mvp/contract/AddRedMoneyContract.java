/*
 * Groups the View, Model and Presenter types for adding a red packet, fetching dealer info,
 * verifying the dealer password and uploading a file. Results are untyped Object except the
 * DealerWinfo dealer info. The Presenter's Request methods take the same arguments as the Model
 * calls.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.DealerWinfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class AddRedMoneyContract {
    public interface View extends BaseView {

        void getAddRedPacket(Object result);

        void getDealerInfo(DealerWinfo result);

        void getVerifyDealPwd(Object result);

        void getLoadFile(Object result);
    }

    public interface Model extends BaseModel {

        /**
         * The sign argument comes before dealerId here, while in getDealerInfo it comes last.
         */
        Observable<Object> getAddRedPacket(int cashierId,double subsidiesSum, String content, int subsidiesNum, double minSum,double maxSum, String sign,int dealerId);

        Observable<DealerWinfo> getDealerInfo(int id, String sign);

        Observable<Object> getVerifyDealPwd(int dealerId, String dealerPwd, String sign);

        /**
         * Takes the upload parts as a map of OkHttp RequestBody values.
         */
        Observable<Object> getLoadFile(Map<String, RequestBody> params);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getAddRedPacketRequest(int cashierId,double subsidiesSum, String content, int subsidiesNum, double minSum,double maxSum, String sign,int dealerId);

        public abstract void getDealerInfoRequest(int id, String sign);

        public abstract void getVerifyDealPwdRequest(int dealerId, String dealerPwd, String sign);

        public abstract void getLoadFileRequest(Map<String, RequestBody> params);
    }
}
