/*
 * Loads a dealer's DealerWinfo by id through the signed Api.getDefault(2) endpoint, unwrapped by
 * RxHelper.handleResult and delivered through RxSchedulers.io_main; AddRedMoneyModel.getDealerInfo
 * builds the same chain.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.DealerInfoContract;

import rx.Observable;

public class DealerInfoModel implements DealerInfoContract.Model {
    @Override
    public Observable<DealerWinfo> getDealerInfo(int id, String sign) {
        return Api.getDefault(2).getDealerInfo(id , sign)
                .compose(RxHelper.<DealerWinfo>handleResult())
                .compose(RxSchedulers.<DealerWinfo>io_main());
    }
}
