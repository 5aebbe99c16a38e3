/*
 * Supplies the shop-web screen's contract with request observables for a file upload, a fee
 * payment and a shop QR code. Each method picks an Api.getDefault instance, calls one endpoint
 * with its arguments unchanged, and composes a result transformer and then RxSchedulers.io_main().
 * Nothing is stored in the model.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.mvp.contract.SetUpShopWebContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class SetUpShopWebModel implements SetUpShopWebContract.Model {
    /**
     * The map of request bodies goes unchanged to getLoadFile on Api.getDefault(4), and its result
     * passes through RxNewHelper.
     */
    @Override
    public Observable<Object> getLoadFile(Map<String, RequestBody> maps) {
        return Api.getDefault(4).getLoadFile(maps)
                .compose(RxNewHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Backed by getPayAppluOutlay on Api.getDefault(2), with the arguments in the same order they
     * arrive.
     */
    @Override
    public Observable<VipPayGetInfo> getPayVip(int dealerID, int paymentMethod, int annualFee, String sign) {
        return Api.getDefault(2).getPayAppluOutlay(dealerID, paymentMethod, annualFee, sign)
                .compose(RxHelper.<VipPayGetInfo>handleResult())
                .compose(RxSchedulers.<VipPayGetInfo>io_main());
    }

    @Override
    public Observable<Object> getShopQrCode(String cusId, String sign) {
        return Api.getDefault(3).getShopQrCode(cusId, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
