/*
 * Contract for paged ViplistInfo results for a shop, with initial, refresh and load-more variants
 * mirrored across View, Model and Presenter. Each variant takes shopId, page and pageSize and
 * yields one ViplistInfo per page.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.ViplistInfo;

import rx.Observable;

public class VipNewlListContract {

    public interface View extends BaseView {
        void getNewVipInfo(ViplistInfo viplistInfo);
        void getNewVipInfoRefresh(ViplistInfo viplistInfo);
        void getNewVipInfoLoadmore(ViplistInfo viplistInfo);

    }

    public interface Model extends BaseModel {
        Observable<ViplistInfo> getNewVipInfo(int shopId, int page, int pageSize);
        Observable<ViplistInfo> getNewVipInfoRefresh(int shopId, int page, int pageSize);

        Observable<ViplistInfo> getNewVipInfoLoadmore(int shopId, int page, int pageSize);


    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getNewVipInfoRequest(int shopId, int page, int pageSize);

        public abstract void getNewVipInfoRefreshRequest(int shopId, int page, int pageSize);

        public abstract void getNewVipInfoLoadmoreRequest(int shopId, int page, int pageSize);


    }
}
