/*
 * Declares five independent requests for the league shop detail screen: paged evaluations filtered
 * by level, dealer coupons by status and page, a shop view over a time range, and adding or
 * cancelling a union between two shops. Three presenter methods share their exact names with the
 * model and view methods. The other two, getShopEvaluetionRequest and getUnionCancleRequest, add a
 * Request suffix.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.bean.ShopdetailInfo;

import rx.Observable;

public class LeagueDetailsContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopEvaluetionRequest(String token, int shopId, int pageNum, String level);

        public abstract void findDealerCouponsByStatus(int shopId,int status, int pageNum);

        public abstract void selectDealerViewById(int shopId,String startTime, String endTime);

        /**
         * Takes a status in addition to the two shop ids, whereas getUnionCancle takes only the
         * ids. Both results are untyped Object.
         */
        public abstract void addDealerUnion(int fromShopId, int toShopId,int status);

        public abstract void getUnionCancleRequest(int fromShopId, int toShopId);

    }


    public interface Model extends BaseModel {
        Observable<NearShopEvaluetion> getShopEvaluetion(String token, int shopId, int pageNum, String level);

        Observable<CouponsByDealerInfo> findDealerCouponsByStatus(int shopId,int status, int pageNum);

        Observable<ShopdetailInfo> selectDealerViewById(int shopId,String startTime, String endTime);

        Observable<Object> addDealerUnion(int fromShopId, int toShopId,int status);

        Observable<Object> getUnionCancle(int fromShopId, int toShopId);
    }

    public interface View extends BaseView {
        void getShopEvaluetion(NearShopEvaluetion info);

        void findDealerCouponsByStatus(CouponsByDealerInfo info);

        void selectDealerViewById(ShopdetailInfo info);

        void addDealerUnion(Object info);

        void getUnionCancle(Object info);

    }
}
