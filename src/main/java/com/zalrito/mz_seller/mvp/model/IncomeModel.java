/*
 * Bundles the requests for income totals, order counts, dealer and shop details, notices,
 * cross-bill money, NewVipPolyline data and an app message. Each method forwards its arguments to
 * one call on Api.getDefault(n), then composes a result transformer followed by
 * RxSchedulers.io_main. In every method here, instance 4 is paired with RxNewHelper, instance 2
 * with RxHelper and instance 3 with RxCustomerHelper.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.AppMessageInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.bean.OnlineOrderCountInfo;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeContract;

import java.util.List;

import rx.Observable;

public class IncomeModel implements IncomeContract.Model {

    @Override
    public Observable<List<IncomeInfo>> getIncome(int dealerId, int typeOne) {


        return Api.getDefault(4).getIncome(dealerId, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * getHIncome sends exactly the same getIncome request as getIncome. The contract declares
     * both, and their results can't be told apart at this layer.
     */
    @Override
    public Observable<List<IncomeInfo>> getHIncome(int dealerId, int typeOne) {
        return Api.getDefault(4).getIncome(dealerId, typeOne)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * getOrderCunt calls the service's getCategoryOrders, so the name differs between the two
     * layers.
     */
    @Override
    public Observable<OnlineOrderCountInfo> getOrderCunt(int dealerId) {
        return Api.getDefault(4)
                .getCategoryOrders(dealerId)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DealerWinfo> getDealerInfo(int id, String sign) {
        return Api.getDefault(2).getDealerInfo(id, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<List<NoticeInfo>> getNoticeInfoList(String mrchtid) {
        return Api.getDefault(4).getNoticeInfoList(mrchtid)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CrossBillMoneyInfo> getCrossMoney(int dealerid, String sign) {
        return Api.getDefault(2).getCrossMoney(dealerid, sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * startDay and endDay are forwarded as plain strings with no format or order check, so an end
     * before the start reaches the service unchanged.
     */
    @Override
    public Observable<NewVipPolylineInfo> getNewVipPolyline(int dealerid, String startDay, String endDay) {
        return Api.getDefault(4).getNewVipPolyline(dealerid, startDay, endDay)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<editShopInfo> editShopInfo(int id, String sign) {
        return Api.getDefault(3).editShopInfo(id, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * categoryId alone selects the message; unlike the dealer calls, this request carries no sign.
     */
    @Override
    public Observable<AppMessageInfo> getAppMessage(int categoryId) {
        return Api.getDefault(2).getAppMessage(categoryId)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
