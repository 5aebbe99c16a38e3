/*
 * Gathers the independent requests behind the income screen: income and H-income lists, a shop
 * rename, notices, dealer detail, app messages, online order count, cross-bill money and a
 * new-member polyline. Each of the nine presenter requests has a same-named model method returning
 * an rx Observable and a typed view callback. The view also declares eight numbered error-tip
 * methods, postRefresh and refreshName, and none of these has a matching model call.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.AppMessageInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.bean.OnlineOrderCountInfo;
import com.zalrito.mz_seller.bean.editShopInfo;

import java.util.List;

import rx.Observable;

public class IncomeContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getIncomeRequest(int shopId, int type);

        public abstract void getHIncomeRequest(int shopId, int type);

        /**
         * editShopInfo is the name of the presenter, model and view methods, and also of the
         * lower-case bean class the view receives, so the name means a method or a type depending
         * on where it appears.
         */
        public abstract void editShopInfo(int shopId, String shopName);

        public abstract void getNoticeInfoListRequest(String key);

        //获取经销商详情
        public abstract void getDealerInfoRequest(int userId, String token);


        //获取APP消息
        public abstract void getAppMessageRequest(int type);

        //订单数
        public abstract void getOrderCuntRequest(int shopId);

        public abstract void getCrossMoneyRequest(int shopId, String time);


        public abstract void getNewVipPolylineRequest(int merchantId, String start, String end);

    }

    public interface Model extends BaseModel {
        Observable<List<IncomeInfo>> getIncome(int shopId, int type);

        Observable<List<IncomeInfo>> getHIncome(int shopId, int type);

        Observable<editShopInfo> editShopInfo(int shopId, String shopName);

        Observable<List<NoticeInfo>> getNoticeInfoList(String key);

        Observable<DealerWinfo> getDealerInfo(int userId, String token);


        Observable<AppMessageInfo> getAppMessage(int type);

        Observable<OnlineOrderCountInfo> getOrderCunt(int shopId);

        Observable<CrossBillMoneyInfo> getCrossMoney(int shopId, String time);

        Observable<NewVipPolylineInfo> getNewVipPolyline(int merchantId, String start, String end);

    }

    public interface View extends BaseView {
        void getIncome(List<IncomeInfo> info);

        void getHIncome(List<IncomeInfo> info);

        void editShopInfo(editShopInfo info);

        void getNoticeInfoList(List<NoticeInfo> info);

        void getDealerInfo(DealerWinfo info);

        void postRefresh();

        /**
         * Each of the eight numbered error tips takes one String; nothing in this contract ties a
         * number to a particular request.
         */
        void showError1Tip(String error);

        void showError2Tip(String data);

        void showError3Tip(String data);

        void showError4Tip(String data);

        void showError5Tip(String data);

        void showError6Tip(String data);

        void showError7Tip(String data);

        void showError8Tip(String data);

        void getAppMessage(AppMessageInfo info);


        void getOrderCunt(OnlineOrderCountInfo info);

        void getCrossMoney(CrossBillMoneyInfo Info);

        /**
         * Takes no data argument and has no model counterpart.
         */
        void refreshName();

        void getNewVipPolyline(NewVipPolylineInfo info);

    }
}
