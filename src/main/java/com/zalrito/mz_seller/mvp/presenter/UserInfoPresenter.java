/*
 * Backs the user information screen: it fetches shop categories, the full discount list and shop
 * info by dealer id, and it submits an edited shop profile. Every request forwards its arguments
 * to mModel and registers the subscription with mRxManage. It passes the reply to the view method
 * of the same name, with errors going to showErrorTip. editShopInfo here yields a
 * QueryPyDealerInfo, unlike the method of the same name in the shop rate presenter, so their
 * results are different types.
 */
package com.zalrito.mz_seller.mvp.presenter;

import com.zalrito.mz_seller.base.baserx.RxSubscriber;
import com.zalrito.mz_seller.bean.PromotionInfo;
import com.zalrito.mz_seller.bean.QueryPyDealerInfo;
import com.zalrito.mz_seller.bean.ShopCateGoryInfo;
import com.zalrito.mz_seller.mvp.contract.UserInfoContract;

import java.util.List;

/**
 * 描述：用户信息的presenter
 */
public class UserInfoPresenter extends UserInfoContract.Presenter {
    /**
     * MainTag and Sign are forwarded unchanged, and the categories come back as a list for the
     * view.
     */
    @Override
    public void getCategory(int MainTag, String Sign) {
        mRxManage.add(mModel.getCategory(MainTag,Sign).subscribe(new RxSubscriber<List<ShopCateGoryInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<ShopCateGoryInfo> shopCateGoryInfos) {
                mView.getCategory(shopCateGoryInfos);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Only a sign is needed. The discount list is handed to the view as the model emits it.
     */
    @Override
    public void getAllDiscountRequest(String Sign) {
        mRxManage.add(mModel.getAllDiscount(Sign).subscribe(new RxSubscriber<List<PromotionInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<PromotionInfo> promotionInfos) {
            mView.getAllDiscount(promotionInfos);
            }

            @Override
            protected void _onError(String message) {
             mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Dealer id and sign pass straight to the model, and the view receives the QueryPyDealerInfo
     * without any processing here.
     */
    @Override
    public void editShopInfo(int DealerID, String Sign) {
        mRxManage.add(mModel.editShopInfo(DealerID,Sign).subscribe(new RxSubscriber<QueryPyDealerInfo>(mContext,false) {
            @Override
            protected void _onNext(QueryPyDealerInfo queryPyDealerInfo) {
                mView.editShopInfo(queryPyDealerInfo);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * All 48 arguments, 10 ints and 38 strings, go to mModel.editShop by position in exactly this
     * order. Swapping two of the same type would still compile yet send values under the wrong
     * fields. Keep the parameter list, the model signature and the callers in step when adding or
     * removing a field.
     */
    @Override
    public void editShop(int DealerID, String DealerName, String DetailIntro, int Category, int SecondCategory, int ThreeCategory, String ProvinceName, String CityName, String AreaName, String DetailAddr, String LngLat, String ContactName, String Identcertificate, String Identcertificatetails, String License, String BankNum, String ServicePhone, String BankUserName, String AliPay, String WeChat, String PINcodes, String BankcardFacePhoto, String BankcardBackPhoto, String HandheldIdcardFacePhoto, String ContactEmail, String BankCity, String BankLicence, String WechatImg, String ShopScenePic, String IDCardSignboard, String AlipayReceiptQR, String WxpayReceiptQR, String BankBranch, String SignBoard, String FoodserviceLicense, String OtherQualifications, String BusinessHours, int DiscountId, int Wifi, int Parking, int Tea, int Room, int Source, String MerchantName, String ProvinceCode, String CityCode, String AreaCode, String Sign) {
        mRxManage.add(mModel.editShop(DealerID, DealerName, DetailIntro, Category, SecondCategory, ThreeCategory, ProvinceName, CityName, AreaName, DetailAddr, LngLat, ContactName, Identcertificate, Identcertificatetails, License, BankNum, ServicePhone, BankUserName, AliPay, WeChat, PINcodes, BankcardFacePhoto, BankcardBackPhoto, HandheldIdcardFacePhoto, ContactEmail, BankCity, BankLicence, WechatImg, ShopScenePic, IDCardSignboard, AlipayReceiptQR, WxpayReceiptQR, BankBranch, SignBoard, FoodserviceLicense, OtherQualifications, BusinessHours, DiscountId, Wifi, Parking, Tea, Room, Source, MerchantName, ProvinceCode, CityCode, AreaCode, Sign).subscribe(new RxSubscriber<Object>(mContext,false) {
            // The reply is untyped and passed on as is, so the view decides how to read a
            // successful save.
            @Override
            protected void _onNext(Object o) {
             mView.editShop(o);
            }

            @Override
            protected void _onError(String message) {
                 mView.showErrorTip(message);
            }
        }));
    }
}
