/*
 * Covers goods editing for a dealer: shelving and deleting an item, loading the category list,
 * uploading image files, creating or re-saving goods, reading an item's detail and photos, and
 * reading shop info. Eight of the nine methods use Api.getDefault(4) with
 * RxNewHelper.handleResult. editShopInfo alone uses Api.getDefault(3), takes a sign and goes
 * through RxCustomerHelper.handleResult. Every chain finishes with RxSchedulers.io_main, and the
 * model holds no state.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxNewHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.CategoryInfo;
import com.zalrito.mz_seller.bean.DealerPhoInfo;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.CategoryListContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CategoryListModel implements CategoryListContract.Model {



    @Override
    public Observable<Object> getCategoryShelves(int dealerid, int spuStatus, int spuId) {
        return Api.getDefault(4)
                .getCategoryShelves(dealerid, spuStatus, spuId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }





    @Override
    public Observable<Object> getCategoryDel(int dealerid, int spuId) {
        return Api.getDefault(4)
                .getCategoryDel(dealerid, spuId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }


    @Override
    public Observable<List<CategoryInfo>> getCategoryList() {
        return Api.getDefault(4)
                .getCategoryList()
                .compose(RxNewHelper.<List<CategoryInfo>>handleResult())
                .compose(RxSchedulers.<List<CategoryInfo>>io_main());
    }

    @Override
    public Observable<Object> getLoadFile(Map<String, RequestBody> file) {
        return Api.getDefault(4)
                .getLoadFile(file)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }

    @Override
    public Observable<Object> getUpdateGoods(String spuImgId, int dealerid, String spuName, int categoryId, int categoryFirstId, String spuTitle, String imgPaths, String skus) {
        return Api.getDefault(4)
                .getUpdateGoods(spuImgId,dealerid,spuName,categoryId,categoryFirstId,spuTitle,imgPaths,skus)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }



    @Override
    public Observable<Object> getReUpdateGoods(int spuId,String spuImgId, int dealerId, String spuName, String spuTitle, String imgPaths, String skus,int categoryId) {
        return Api.getDefault(4)
                .getReUpdateGoods(spuId,spuImgId,dealerId,spuName,spuTitle,imgPaths,skus,categoryId)
                .compose(RxNewHelper.<Object>handleResult())
                .compose(RxSchedulers.<Object>io_main());
    }



    @Override
    public Observable<GoodsCondition> getCategoryDetail(int dealerid, int tableStatus, String spuCode) {
        return Api.getDefault(4)
                .getCategoryDetail(dealerid, tableStatus, spuCode)
                .compose(RxNewHelper.<GoodsCondition>handleResult())
                .compose(RxSchedulers.<GoodsCondition>io_main());
    }



    @Override
    public Observable<List<DealerPhoInfo>> getCategoryPho(int foreignKey, int fileSource) {
        return Api.getDefault(4)
                .getCategoryPho(foreignKey, fileSource)
                .compose(RxNewHelper.<List<DealerPhoInfo>>handleResult())
                .compose(RxSchedulers.<List<DealerPhoInfo>>io_main());
    }





    @Override
    public Observable<editShopInfo> editShopInfo(int id, String sign) {
        return Api.getDefault(3)
                .editShopInfo(id, sign)
                .compose(RxCustomerHelper.<editShopInfo>handleResult())
                .compose(RxSchedulers.<editShopInfo>io_main());
    }
}
