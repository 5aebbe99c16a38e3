/*
 * Contract for a paged list of used coupons for one couponId, split into initial, refresh and
 * load-more variants. Each variant appears once in View, Model and Presenter with the same
 * couponId, page and pageSize arguments, and every page comes back as one UsedCouponsInfo.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;

import rx.Observable;

public class UsedCouponsContract {
    public interface View extends BaseView {

        void getUsedCoupons(UsedCouponsInfo usedCouponsInfo);


        void getUsedCouponsRefresh(UsedCouponsInfo usedCouponsInfo);

        void getUsedCouponsLoadmore(UsedCouponsInfo usedCouponsInfo);
    }

    public interface Model extends BaseModel {

        Observable<UsedCouponsInfo> getUsedCoupons(int couponId, int page, int pageSize);


        Observable<UsedCouponsInfo> getUsedCouponsRefresh(int couponId, int page, int pageSize);

        Observable<UsedCouponsInfo> getUsedCouponsLoadmore(int couponId, int page, int pageSize);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getUsedCouponsRequest(int couponId, int page, int pageSize);


        public abstract void getUsedCouponsRefreshRequest(int couponId, int page, int pageSize);


        public abstract void getUsedCouponsLoadmoreRequest(int couponId, int page, int pageSize);

    }
}
