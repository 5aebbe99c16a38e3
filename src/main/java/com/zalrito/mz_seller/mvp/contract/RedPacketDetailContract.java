/*
 * Contract for a red-packet detail screen that combines three separate requests: the packet's
 * state, its coupons filtered by status with paging, and nearby dealer recommendations for a
 * coupon. Alongside the three success callbacks, the View has one error callback per request, each
 * taking a message string, so a failure in one section is reported apart from the others.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;

import java.util.List;

import rx.Observable;

public class RedPacketDetailContract {
    public interface View extends BaseView {

        void getRedDetail(RedStateDealerInfo redStateDealerInfo);

        void getCouponsStatus(CouponListInfo couponListInfo);

        void getNearDealerRecommend(List<NearDealerRecommandInfo> nearDealerRecommandInfos);

        void showRedDetailErr(String str);

        void showNearDealerErr(String str);

        void showCouponErr(String str);
    }

    public interface Model extends BaseModel {
        Observable<RedStateDealerInfo> getRedDetail(int redPacketId);

        Observable<CouponListInfo> getCouponsStatus(int redPacketId, int status, int page, int pageSize);

        Observable<List<NearDealerRecommandInfo>> getNearDealerRecommend(int couponId);

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getRedDetailRequest(int redPacketId);

        /**
         * The first two parameters come as status then redPacketId, the reverse of
         * Model.getCouponsStatus; both are int, so the compiler does not flag which one sits in
         * which position.
         */
        public abstract void getCouponsStatusRequest(int status, int redPacketId, int page, int pageSize);

        public abstract void getNearDealerRecommendRequest(int couponId);
    }
}
