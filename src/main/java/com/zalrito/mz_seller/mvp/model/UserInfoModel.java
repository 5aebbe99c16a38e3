/*
 * Backs the user-info screen's contract with four requests. Promotions and shop categories come
 * from Api.getDefault(3) through RxCustomerHelper. The dealer query and the dealer application go
 * to Api.getDefault(2) through RxHelper. Every chain ends with RxSchedulers.io_main() and is
 * returned unsubscribed, and the model holds no state.
 */
package com.zalrito.mz_seller.mvp.model;

import com.zalrito.mz_seller.api.Api;
import com.zalrito.mz_seller.base.baserx.RxCustomerHelper;
import com.zalrito.mz_seller.base.baserx.RxHelper;
import com.zalrito.mz_seller.base.baserx.RxSchedulers;
import com.zalrito.mz_seller.bean.PromotionInfo;
import com.zalrito.mz_seller.bean.QueryPyDealerInfo;
import com.zalrito.mz_seller.bean.ShopCateGoryInfo;
import com.zalrito.mz_seller.mvp.contract.UserInfoContract;

import java.util.List;

import rx.Observable;

public class UserInfoModel implements UserInfoContract.Model {


    /**
     * Only the sign is sent. The list element type is fixed by explicit type arguments on both
     * transformers.
     */
    @Override
    public Observable<List<PromotionInfo>> getAllDiscount(String sign) {
        return Api.getDefault(3).getAllDiscount(sign)
                .compose(RxCustomerHelper.<List<PromotionInfo>>handleResult()).
                compose(RxSchedulers.<List<PromotionInfo>>io_main());
    }

    /**
     * Despite the contract name editShopInfo, this calls queryPyDealer with the id and sign and
     * yields a QueryPyDealerInfo.
     */
    @Override
    public Observable<QueryPyDealerInfo> editShopInfo(int id, String sign) {
        return Api.getDefault(2).queryPyDealer(id, sign)
                .compose(RxHelper.<QueryPyDealerInfo>handleResult())
                .compose(RxSchedulers.<QueryPyDealerInfo>io_main());
    }


    /**
     * Forwards forty-eight form fields, ten ints and the rest Strings, to submitDealerApply in
     * exactly the order they arrive. Because most neighbouring parameters share the String type,
     * the compiler cannot catch a shifted or swapped argument. Adding or removing a field means
     * changing the contract, this signature and the endpoint call together, keeping Sign last.
     */
    @Override
    public Observable<Object> editShop(int DealerID, String DealerName, String DetailIntro, int Category, int SecondCategory, int ThreeCategory,
                                       String ProvinceName, String CityName, String AreaName, String DetailAddr, String LngLat, String ContactName,
                                       String Identcertificate, String Identcertificatetails, String License, String BankNum, String ServicePhone,
                                       String BankUserName, String AliPay, String WeChat, String PINcodes, String bankcard_face_photo,
                                       String bankcard_back_photo, String handheld_idcard_face_photo, String ContactEmail, String bankcity,
                                       String bankLicence, String wechatImg, String shop_scene_pic, String IDCard_Signboard, String alipay_ReceiptQR,
                                       String wxpay_ReceiptQR, String BankBranch, String SignBoard, String FoodserviceLicense, String OtherQualifications,
                                       String BusinessHours, int DiscountId, int Wifi, int Parking, int Tea, int Room, int Source, String MerchantName, String ProvinceCode, String CityCode, String AreaCode, String Sign) {
        return Api.getDefault(2)
                .submitDealerApply(DealerID, DealerName, DetailIntro, Category, SecondCategory, ThreeCategory,
                        ProvinceName, CityName, AreaName, DetailAddr, LngLat, ContactName, Identcertificate, Identcertificatetails,
                        License, BankNum, ServicePhone, BankUserName, AliPay, WeChat, PINcodes, bankcard_face_photo,
                        bankcard_back_photo, handheld_idcard_face_photo, ContactEmail, bankcity, bankLicence, wechatImg,
                        shop_scene_pic, IDCard_Signboard, alipay_ReceiptQR, wxpay_ReceiptQR, BankBranch, SignBoard,
                        FoodserviceLicense, OtherQualifications, BusinessHours, DiscountId, Wifi, Parking, Tea, Room, Source,
                        MerchantName, ProvinceCode, CityCode, AreaCode, Sign)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


    /**
     * Calls GetCategory on Api.getDefault(3). The result type List<ShopCateGoryInfo> is inferred
     * from the return type rather than given as an explicit type argument.
     */
    @Override
    public Observable<List<ShopCateGoryInfo>> getCategory(int id, String sign) {
        return Api.getDefault(3).GetCategory(id, sign)
                .compose(RxCustomerHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
