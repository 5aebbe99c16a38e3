/*
 * Contract for a paged red-packet list, with initial, refresh and load-more variants mirrored
 * across View, Model and Presenter. Every variant takes shopId, page and pageSize, and each page
 * arrives as a single RedPacketInfo object rather than a List.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.RedPacketInfo;

import rx.Observable;

public class RedPacketListContract {
    public interface View extends BaseView {

        void getRedPacket(RedPacketInfo redPacketInfo);

        void getRedPacketRefresh(RedPacketInfo redPacketInfo);

        void getRedPacketMore(RedPacketInfo redPacketInfo);
    }

    public interface Model extends BaseModel {

        Observable<RedPacketInfo> getRedPacketRefresh(int shopId, int page, int pageSize);

        Observable<RedPacketInfo> getRedPacketMore(int shopId, int page, int pageSize);

        Observable<RedPacketInfo> getRedPacket(int shopId, int page, int pageSize);

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getRedPacketRequest(int shopId, int page, int pageSize);

        public abstract void getRedPacketRefreshRequest(int shopId, int page, int pageSize);


        public abstract void getRedPacketMoreRequest(int shopId, int page, int pageSize);


    }
}
