/*
 * Groups the View, Model and Presenter types for goods and shop management: category list, delete,
 * detail, photos, shelving, file upload, goods update, re-update and shop info editing. Most
 * results are untyped Object. The exceptions are the category list, the GoodsCondition detail,
 * DealerPhoInfo photos and the editShopInfo result. The Presenter mirrors every Model call, using
 * a Request suffix except for editShopInfo.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CategoryInfo;
import com.zalrito.mz_seller.bean.DealerPhoInfo;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.bean.editShopInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CategoryListContract {
    public interface View extends BaseView {

        void getCategoryList(List<CategoryInfo> result);

        void getCategoryDel(Object result);

        void getCategoryDetail(GoodsCondition result);

        void getCategoryPho(List<DealerPhoInfo> result);

        void getCategoryShelves(Object result);

        void getLoadFile(Object result);

        void getUpdateGoods(Object result);

        void editShopInfo(editShopInfo shopInfo);
    }

    public interface Model extends BaseModel {

        Observable<List<CategoryInfo>> getCategoryList();

        Observable<Object> getCategoryDel(int dealerId, int id);

        /**
         * The third parameter is named sign here and key in the Presenter, in the same position.
         */
        Observable<GoodsCondition> getCategoryDetail(int dealerId, int id, String sign);

        Observable<List<DealerPhoInfo>> getCategoryPho(int id, int dealerId);

        Observable<Object> getCategoryShelves(int dealerId, int id, int type);

        Observable<Object> getLoadFile(Map<String, RequestBody> params);

        /**
         * Takes the goods id as a String and price and stock as int. getReUpdateGoods instead
         * takes dealerId as int, price and stock as String, and an extra newBusiness.
         */
        Observable<Object> getUpdateGoods(String id, int goodsCategoryId, String goodsName, int goodsSalePrice, int goodsStorage, String images, String logo, String goodsRemark);

        /**
         * Has no matching View callback.
         */
        Observable<Object> getReUpdateGoods(int dealerId, String goodsName, int goodsCategoryId, String goodsSalePrice, String goodsStorage, String images, String logo,int newBusiness);

        /**
         * Sends the image data as a base64 string together with dealerId.
         */
        Observable<editShopInfo> editShopInfo(int dealerId, String base64);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCategoryListRequest();

        public abstract void getCategoryDelRequest(int dealerId, int id);

        public abstract void getCategoryDetailRequest(int dealerId, int id, String key);

        public abstract void getCategoryPhoRequest(int id, int dealerId);

        public abstract void getCategoryShelvesRequest(int dealerId, int id, int type);

        public abstract void getLoadFileRequest(Map<String, RequestBody> params);

        public abstract void getUpdateGoodsRequest(String id, int goodsCategoryId, String goodsName, int goodsSalePrice, int goodsStorage, String images, String logo, String goodsRemark);

        public abstract void getReUpdateGoodsRequest(int dealerId, String goodsName, int goodsCategoryId, String goodsSalePrice, String goodsStorage, String images, String logo,int newBusiness);

        public abstract void editShopInfo(int dealerId, String base64);
    }
}
