/*
 * Ties one MVP screen together. The View receives results, the Model returns an Observable for
 * each of four requests, and the Presenter's abstract methods take the screen's inputs. Each
 * request has a View callback of the same name, except getAllDiscountRequest, whose callback is
 * getAllDiscount.
 */
package com.zalrito.mz_seller.mvp.contract;

import com.zalrito.mz_seller.base.BaseModel;
import com.zalrito.mz_seller.base.BasePresenter;
import com.zalrito.mz_seller.base.BaseView;
import com.zalrito.mz_seller.bean.PromotionInfo;
import com.zalrito.mz_seller.bean.QueryPyDealerInfo;
import com.zalrito.mz_seller.bean.ShopCateGoryInfo;

import java.util.List;

import rx.Observable;

/**
 * Shop information contract: the shop type, the discount choices, the stored application record
 * and submitting the edited record.
 */
public class UserInfoContract {

    /**
     * The callbacks receive unwrapped payloads; editShop receives an untyped Object because no
     * class models its reply.
     */
    public interface View extends BaseView {
        void getAllDiscount(List<PromotionInfo> info);

        void editShopInfo(QueryPyDealerInfo info);

        void editShop(Object info);

        void getCategory(List<ShopCateGoryInfo> info);
    }

    /**
     * Every Model method takes the sign string last and returns an Observable for the presenter to
     * subscribe to.
     */
    public interface Model extends BaseModel {
        Observable<List<PromotionInfo>> getAllDiscount(String sign);

        Observable<QueryPyDealerInfo> editShopInfo(int id, String sign);

        /**
         * There are 48 positional arguments: 10 ints and 38 Strings, with Sign last. The compiler
         * cannot catch two swapped String arguments, so keep the order exactly as declared when
         * adding or moving a field.
         */
        Observable<Object> editShop(int DealerID, String DealerName, String DetailIntro, int Category, int SecondCategory, int ThreeCategory,
                                    String ProvinceName, String CityName, String AreaName, String DetailAddr, String LngLat, String ContactName,
                                    String Identcertificate, String Identcertificatetails, String License, String BankNum, String ServicePhone,
                                    String BankUserName, String AliPay, String WeChat, String PINcodes, String bankcard_face_photo,
                                    String bankcard_back_photo, String handheld_idcard_face_photo, String ContactEmail, String bankcity,
                                    String bankLicence, String wechatImg, String shop_scene_pic, String IDCard_Signboard,
                                    String alipay_ReceiptQR, String wxpay_ReceiptQR, String BankBranch, String SignBoard,
                                    String FoodserviceLicense, String OtherQualifications, String BusinessHours, int DiscountId, int Wifi,
                                    int Parking, int Tea, int Room, int Source, String MerchantName, String ProvinceCode, String CityCode,
                                    String AreaCode, String Sign);

        /**
         * The Presenter's getCategory passes this id as MainTag.
         */
        Observable<List<ShopCateGoryInfo>> getCategory(int id, String sign);
    }

    /**
     * Presenter methods return void; their results reach the View through the callbacks above.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCategory(int MainTag, String Sign);

        /**
         * The only name that breaks the pattern: its result arrives at View.getAllDiscount.
         */
        public abstract void getAllDiscountRequest(String Sign);

        /**
         * Requests the stored record that View.editShopInfo receives.
         */
        public abstract void editShopInfo(int DealerID, String Sign);

        /**
         * Every field is its own positional parameter, in the order of the model's editShop.
         */
        public abstract void editShop(int DealerID, String DealerName, String DetailIntro, int Category, int SecondCategory, int ThreeCategory,
                                      String ProvinceName, String CityName, String AreaName, String DetailAddr, String LngLat, String ContactName,
                                      String Identcertificate, String Identcertificatetails, String License, String BankNum, String ServicePhone,
                                      String BankUserName, String AliPay, String WeChat, String PINcodes, String BankcardFacePhoto,
                                      String BankcardBackPhoto, String HandheldIdcardFacePhoto, String ContactEmail, String BankCity,
                                      String BankLicence, String WechatImg, String ShopScenePic, String IDCardSignboard,
                                      String AlipayReceiptQR, String WxpayReceiptQR, String BankBranch, String SignBoard,
                                      String FoodserviceLicense, String OtherQualifications, String BusinessHours, int DiscountId, int Wifi,
                                      int Parking, int Tea, int Room, int Source, String MerchantName, String ProvinceCode, String CityCode,
                                      String AreaCode, String Sign);
    }
}
