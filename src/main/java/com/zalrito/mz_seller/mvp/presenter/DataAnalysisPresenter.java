/*
 * Feeds a data analysis screen with three independent requests for one dealer: histogram data for
 * a date range, a consumption summary and a new-member polyline for a date range. Each request is
 * added to mRxManage. Each one reports either its result to its own view callback or its error
 * message to showErrorTip.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.ConsumptionInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.mvp.contract.DataAnalysisContract;

public class DataAnalysisPresenter extends DataAnalysisContract.Presenter {
    @Override
    public void getHistogramInfoRequest(int dealerid, String startDay, String endDay, int column) {
        // The histogram result is typed as Object, so the view has to cast or parse it; column and
        // the day strings pass through without checks.
        mRxManage.add(mModel.getHistogramInfo(dealerid, startDay, endDay, column).subscribe(new RxSubscriber<Object>(mContext, false) {
            @Override
            protected void _onNext(Object o) {
                mView.getHistogramInfo(o);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

        }));

    }

    @Override
    public void getLastpayRequest(int dealerid) {
        // Needs only the dealer id, with no date range, unlike the other two requests.
        mRxManage.add(mModel.getLastpay(dealerid).subscribe(new RxSubscriber<ConsumptionInfo>(mContext, false) {
            @Override
            protected void _onNext(ConsumptionInfo couponListInfo) {
                mView.getLastpay(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getNewVipPolylineRequest(int dealerid, String startDay, String endDay) {
        mRxManage.add(mModel.getNewVipPolyline(dealerid, startDay, endDay).subscribe(new RxSubscriber<NewVipPolylineInfo>(mContext, false) {
            @Override
            protected void _onNext(NewVipPolylineInfo couponListInfo) {
                mView.getNewVipPolyline(couponListInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
