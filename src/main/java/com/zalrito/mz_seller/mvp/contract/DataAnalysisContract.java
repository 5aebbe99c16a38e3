/*
 * Declares three independent requests for the analysis screen: histogram data over a date range
 * and type, a new-member polyline over a date range, and a last-payment summary for the shop.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.ConsumptionInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;

import rx.Observable;

public class DataAnalysisContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getHistogramInfoRequest(int shopId, String startDate, String endDate, int type);

        public abstract void getNewVipPolylineRequest(int shopId, String startDate, String endDate);

        public abstract void getLastpayRequest(int shopId);
    }

    public interface Model extends BaseModel {
        /**
         * Histogram results are typed only as Object, so the view implementation must cast or
         * inspect them itself; the other two calls return concrete bean types.
         */
        Observable<Object> getHistogramInfo(int shopId, String startDate, String endDate, int type);

        Observable<NewVipPolylineInfo> getNewVipPolyline(int shopId, String startDate, String endDate);

        Observable<ConsumptionInfo> getLastpay(int shopId);
    }

    public interface View extends BaseView {
        void getHistogramInfo(Object info);

        void getNewVipPolyline(NewVipPolylineInfo info);

        void getLastpay(ConsumptionInfo info);

    }
}
