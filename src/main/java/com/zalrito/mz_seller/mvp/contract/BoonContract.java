/*
 * Groups the View, Model and Presenter types for nearby dealers, categories, dealer coupons by
 * status, and joining or leaving a union. The Presenter methods reuse the Model names and argument
 * lists; the View receives each result.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;

import java.util.List;

import rx.Observable;

public class BoonContract {
    public interface View extends BaseView {
        /**
         * postRefresh and postCouRefresh have no Model or Presenter counterpart.
         */
        void postRefresh();
        void postCouRefresh();

        void getSelectNearbyDealer(LeagueNearListInfo info);

        void getClassfy(List<LeagueCategoryInfo> info);

        void findDealerCouponsByStatus(CouponsByDealerInfo result);

        void cancelDealerUnion(Object result);

        void addDealerUnion(Object result);
    }

    public interface Model extends BaseModel {
        /**
         * Takes nine arguments, with coordinates as strings; pageSize sits before keyword, while
         * page comes last.
         */
        Observable<LeagueNearListInfo> getSelectNearbyDealer(int dealerId, String lon, String lat, String sign,int pageSize,String keyword, int status,int type,int page);

        Observable<List<LeagueCategoryInfo>> getClassfy();

        Observable<CouponsByDealerInfo> findDealerCouponsByStatus(int dealerId, int types, int status_coupon);

        Observable<Object> cancelDealerUnion(int dealerId, int unionId);

        /**
         * Takes an extra alreadyUnion value that cancelDealerUnion lacks.
         */
        Observable<Object> addDealerUnion(int dealerId, int unionId,int alreadyUnion);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter methods carry the Model names without a Request suffix.
         */
        public abstract void getSelectNearbyDealer(int dealerId, String lon, String lat, String sign,int pageSize,String keyword, int status,int type,int page);

        public abstract void getClassfy();

        public abstract void findDealerCouponsByStatus(int dealerId, int types, int status_coupon);

        public abstract void cancelDealerUnion(int dealerId, int unionId);

        public abstract void addDealerUnion(int dealerId, int unionId,int alreadyUnion);
    }
}
