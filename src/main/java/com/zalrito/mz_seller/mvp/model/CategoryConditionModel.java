/*
 * Pages goods for a dealer, filtered by tableStatus, and returns one GoodsCondition per page. The
 * three methods build the same Api.getDefault(4) request with RxNewHelper.handleResult and
 * RxSchedulers.io_main. First load, refresh and load-more therefore differ only in the currentPage
 * and limitNum the caller passes, and the model keeps no paging state.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.mvp.contract.CategoryConditionContract;

import rx.Observable;

public class CategoryConditionModel implements CategoryConditionContract.Model
{


    @Override
    public Observable<GoodsCondition> getCategoryCondition(int dealerid, int tableStatus, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getCategoryCondition(dealerid, tableStatus, currentPage, limitNum)
                .compose(RxNewHelper.<GoodsCondition>handleResult())
                .compose(RxSchedulers.<GoodsCondition>io_main());
    }




    @Override
    public Observable<GoodsCondition> getCategoryConditionRefresh(int dealerid, int tableStatus, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getCategoryCondition(dealerid, tableStatus, currentPage, limitNum)
                .compose(RxNewHelper.<GoodsCondition>handleResult())
                .compose(RxSchedulers.<GoodsCondition>io_main());
    }



    @Override
    public Observable<GoodsCondition> getCategoryConditionLoadMore(int dealerid, int tableStatus, int currentPage, int limitNum) {
        return Api.getDefault(4)
                .getCategoryCondition(dealerid, tableStatus, currentPage, limitNum)
                .compose(RxNewHelper.<GoodsCondition>handleResult())
                .compose(RxSchedulers.<GoodsCondition>io_main());
    }
}
