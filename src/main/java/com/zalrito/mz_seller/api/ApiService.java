/*
 * Declares the seller app's HTTP endpoints as a Retrofit service interface: the methods have no
 * bodies, and Retrofit builds the implementation, turning each method's annotations into a
 * request. @GET methods put their arguments into the URL query through @Query. @FormUrlEncoded
 * @POST methods send theirs as a form body through @Field, and the two @Multipart methods send a
 * map of named RequestBody parts. The configured converter turns each response body into the
 * declared generic type, which is mostly one of three envelopes (BaseRespose, BaseNewRespose or
 * BaseCustomerRespose) wrapping the payload type. Methods returning rx.Observable need an RxJava
 * call adapter registered on the Retrofit instance, while Call methods work with Retrofit alone;
 * the interface holds no state and imposes no call order among its methods.
 */
package com.zalrito.mz_seller.api;

import com.zalrito.mz_seller.base.basebean.BaseCustomerRespose;
import com.zalrito.mz_seller.base.basebean.BaseNewRespose;
import com.zalrito.mz_seller.base.basebean.BaseRespose;
import com.zalrito.mz_seller.bean.AccountRecordInfo;
import com.zalrito.mz_seller.bean.AppMessageInfo;
import com.zalrito.mz_seller.bean.BillListInfo;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.bean.CategoryInfo;
import com.zalrito.mz_seller.bean.ConsumptionInfo;
import com.zalrito.mz_seller.bean.ContactNumInfo;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.bean.CouponRetaInfo;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.CrossBillListInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.CustomerInfo;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.DealerInfo;
import com.zalrito.mz_seller.bean.DealerPhoInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerPwdInfo;
import com.zalrito.mz_seller.bean.DealerStates;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.bean.HistoryNewInfo;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.bean.NearPayGetInfo;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.bean.NewDealerInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.bean.OnlineOrderCountInfo;
import com.zalrito.mz_seller.bean.PromotionInfo;
import com.zalrito.mz_seller.bean.QueryPyDealerInfo;
import com.zalrito.mz_seller.bean.RYToken;
import com.zalrito.mz_seller.bean.RedCustomerInfo;
import com.zalrito.mz_seller.bean.RedPacketInfo;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.bean.ShopCateGoryInfo;
import com.zalrito.mz_seller.bean.ShopdetailInfo;
import com.zalrito.mz_seller.bean.UnionDealerInfo;
import com.zalrito.mz_seller.bean.UpLoadPicInfo;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;
import com.zalrito.mz_seller.bean.VerifyReceiptQRInfo;
import com.zalrito.mz_seller.bean.VersionInfo;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.bean.ViplistInfo;
import com.zalrito.mz_seller.bean.editShopInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No path here starts with a slash, so Retrofit resolves each one against the base URL's own path
 * rather than the host root; a leading slash would drop that base path. Parameter annotations give
 * the wire keys exactly as sent, case included, so Sign versus sign and DealerID versus dealerid
 * versus dealerId differ per endpoint and must be kept as written even where the Java parameter
 * names disagree. Several paths are declared twice with different return types. Same-named methods
 * compile only when their parameter types differ, as with the two getDealerInfo overloads: one is
 * a form POST by int id and Sign, the other a GET by String phone.
 */
public interface ApiService {
    /**
     * Sends a bare GET with no query parameters and reads the JSON body as a BaseRespose envelope
     * whose payload is VerifyReceiptQRInfo. With the RxJava 1 adapter nothing is sent when this
     * method is called. The request goes out only when the returned Observable is subscribed, and
     * each new subscription sends a fresh request, so subscribing twice hits the server twice.
     */
    @GET("PhysicalDealer/VerifyReceiptQR")
    Observable<BaseRespose<VerifyReceiptQRInfo>> getVerifyReceiptQR();

    /**
     * Targets the same path as getVerifyReceiptQR but returns a plain Retrofit Call, and the
     * converter maps the whole body straight into VerifyReceiptQRInfo instead of going through the
     * BaseRespose envelope. The two methods therefore read the same response at different levels,
     * and changing the model for one does not change the other. A Call is single-use: execute()
     * blocks the calling thread (which Android forbids on the main thread), enqueue() delivers the
     * result to a callback, and clone() is needed to send the request again.
     */
    @GET("PhysicalDealer/VerifyReceiptQR")
    Call<VerifyReceiptQRInfo> getVerifyReceip();

    /**
     * categoryId is a primitive int, so it can never be null and is always appended, even when
     * zero; for example, 7 produces temp/GetAppMessage?categoryId=7 relative to the base URL. The
     * body is parsed as a BaseRespose envelope with an AppMessageInfo payload, and the request
     * runs once per subscription to the returned Observable.
     */
    @GET("temp/GetAppMessage")
    Observable<BaseRespose<AppMessageInfo>> getAppMessage(@Query("categoryId") int categoryId);

    /**
     * Call-based twin of getAppMessage, with the same path and the same categoryId query key, but
     * the body is converted directly into AppMessageInfo with no envelope type around it. Each
     * call returns a new unsent Call, so the caller decides whether to execute it synchronously or
     * enqueue it, and a failed Call must be cloned to retry.
     */
    @GET("temp/GetAppMessage")
    Call<AppMessageInfo> getAppMes(@Query("categoryId") int categoryId);
    // 入驻申请
    @FormUrlEncoded
    @POST("PhysicalDealer/Submit_DealerApply")
    Observable<BaseRespose<Object>> submitDealerApply(@Field("DealerID") int dealerid,
                                                      @Field("DealerName") String dealername,
                                                      @Field("DetailIntro") String detailIntro,
                                                      @Field("Category") int category,// 一级分类ID
                                                      @Field("SecondCategory") int secondCategory, // 二级分类ID
                                                      @Field("ThreeCategory")int threeCategory,
                                                      @Field("ProvinceName") String Province, //省份
                                                      @Field("CityName")  String City,// 城市
                                                      @Field("AreaName")  String Area, //区
                                                      @Field("DetailAddr") String DetailAddr,//详细地址
                                                      @Field("LngLat") String  LngLat,//经纬度
                                                      @Field("ContactName") String ContactName,// 负责人
                                                      @Field("Identcertificate") String Identcertificate,//身份证
                                                      @Field("Identcertificatetails") String Identcertificatetails,//身份证详情
                                                      @Field("License") String License,// 营业执照
                                                      @Field("BankNum") String BankNum,//银行卡号
                                                      @Field("ServicePhone") String ServicePhone, //客服电话
                                                      @Field("BankUserName") String BankUserName,//银行卡户
                                                      @Field("AliPay") String AliPay,//支付宝号
                                                      @Field("WeChat") String WeChat,// 微信号
                                                      @Field("PINcodes") String PINcodes,// 邮政编码
                                                      @Field("bankcard_face_photo")String bankcard_face_photo,
                                                      @Field("bankcard_back_photo")String bankcard_back_photo,
                                                      @Field("handheld_idcard_face_photo")String handheld_idcard_face_photo,
                                                      @Field("ContactEmail") String ContactEmail,// 负责人邮箱
                                                      @Field("bankcity") String bankcity,// 开户城市
                                                      @Field("bankLicence") String bankLicence,// 营业执照照片
                                                      @Field("wechatImg") String wechatImg,// 微信公众号二维码
                                                      @Field("shop_scene_pic") String shop_scene_pic,// 店铺实景照
                                                      @Field("IDCard_Signboard") String  IDCard_Signboard,//店铺身份证
                                                      @Field("alipay_ReceiptQR") String alipay_ReceiptQR,//支付宝
                                                      @Field("wxpay_ReceiptQR") String wxpay_ReceiptQR,//微信
                                                      @Field("BankBranch") String BankBranch,
                                                      @Field("SignBoard") String SignBoard, //店铺招牌
                                                      @Field("FoodserviceLicense") String FoodserviceLicense,//食品许可证
                                                      @Field("OtherQualifications") String OtherQualifications,
                                                      @Field("BusinessHours") String BusinessHours, //营业时间
                                                      @Field("DiscountId") int  DiscountId,
                                                      @Field("Wifi") int Wifi ,//有无wifi
                                                      @Field("Parking") int Parking,// 有无停车位
                                                      @Field("Tea") int Tea ,//有无茶水
                                                      @Field("Room") int Room,// 有无包厢
                                                      @Field("Source")int Source,//注册来源
                                                      @Field("MerchantName") String MerchantName, //总店名称
                                                      @Field("ProvinceCode") String ProvinceCode ,//省份code
                                                      @Field("CityCode") String CityCode ,// 城市Code
                                                      @Field("AreaCode")  String AreaCode,// 区域Code
                                                      @Field("Sign") String Sign);

    /**
     * Reads the same endpoint and lowercase dealerid query key as getAppDealerState, but through a
     * Call whose whole body is parsed as DealerStates. getAppDealerState instead expects a
     * BaseRespose envelope with an Integer payload. A change to the server's response shape
     * therefore has to be matched in both declarations, and each can fail parsing on its own.
     * Because dealerid is a primitive int, a zero value is still sent rather than omitted.
     */
    @GET("PhysicalDealer/GetApplyState")
    Call<DealerStates> getApplyState(@Query("dealerid") int dealerid);

    //线下通用商家登录、注册
    @FormUrlEncoded
    @POST("dealer/Login")
    Observable<BaseRespose<DealerInfo>> login(@Field("phone") String phone,
                                              @Field("loginPwd") String loginPwd,
                                              @Field("Sign") String sign);
    //发送短信验证码
    @FormUrlEncoded
    @POST("dealer/SendPhoneCode")
    Observable<BaseRespose<Object>> getPhoneCode(@Field("phone") String phone,
                                                 @Field("Must_exist") String must_exist,
                                                 @Field("Sign") String sign);
    //忘记密码
    @FormUrlEncoded
    @POST("dealer/SetPassword")
    Observable<BaseRespose<Object>> getForgetPdw(@Field("phone") String phone,
                                                 @Field("Code") String code,
                                                 @Field("Password") String password,
                                                 @Field("Category") int Category,
                                                 @Field("Sign") String Sign);
    //重置密码
    @FormUrlEncoded
    @POST("dealer/SetPassword")
    Observable<BaseRespose<Object>> getRePwd(@Field("id") int id,
                                             @Field("OldPassword") String OldPassword,
                                             @Field("Password") String Password,
                                             @Field("Category") int Category,
                                             @Field("Sign") String Sign);


    // 获取商家信息

    @FormUrlEncoded
    @POST("dealer/GetDealerInfo")
    Observable<BaseRespose<DealerWinfo>> getDealerInfo(@Field("id")int id,
                                                       @Field("Sign") String sign);

    // 上传商家二维码

    @FormUrlEncoded
    @POST("PhysicalDealer/UploadWxAliQrCode")
    Observable<BaseRespose<Object>> getUploadWxAliQrCode(@Field("dealerid") int dealerid,
                                                         @Field("alipay_ReceiptQR") String alipay_ReceiptQR,
                                                         @Field("wxpay_ReceiptQR") String wxpay_ReceiptQR,
                                                         @Field("Sign") String Sign);

    //获取融云token
    @FormUrlEncoded
    @POST("PushMessage/GetRYToken")
    Observable<BaseRespose<RYToken>> getRYToken(@Field("userType") int userType,
                                                @Field("userid") int userid,
                                                @Field("type") int type,
                                                @Field("Sign") String Sign);

    //线下通用商家-设置优惠
    @FormUrlEncoded
    @POST("PhysicalDealer/SetIntegralDiscount")
    Observable<BaseRespose<Object>> getDiscountInfo(@Field("ID") int ID,
                                                    @Field("IntegralDiscount") String IntegralDiscount,
                                                    @Field("isOpenDiscount") int isOpenDiscount,
                                                    @Field("Sign") String Sign);

    //获取全部优惠
    @FormUrlEncoded
    @POST("Shop/Api/GetAllDiscount")
    Observable<BaseCustomerRespose<List<PromotionInfo>>> getAllDiscount(@Field("sign") String sign);

    //支付年费
    @FormUrlEncoded
    @POST("Shop/Api/PayMoney")
    Observable<BaseRespose<NearPayGetInfo>> nearPayMoney(@Field("ID") String ID,
                                                         @Field("PaymentMethod") int PaymentMethod,
                                                         @Field("AnnualFee") String AnnualFee,
                                                         @Field("CustomerID") String CustomerID,
                                                         @Field("flag") String flag,
                                                         @Field("sign") String sign);

    //查询商家状态
    @FormUrlEncoded
    @POST("PhysicalDealer/QueryPyDealer")
    Observable<BaseRespose<QueryPyDealerInfo>> queryPyDealer(@Field("DealerID") int DealerID,
                                                             @Field("Sign") String Sign);

    //查询商家状态
    @GET("PhysicalDealer/GetApplyState")
    Observable<BaseRespose<Integer>> getAppDealerState(@Query("dealerid") int dealerid);

    //查询年费缴费信息
    @FormUrlEncoded
    @POST("PhysicalDealer/PayAppluOutlay")
    Observable<BaseRespose<VipPayGetInfo>> getPayAppluOutlay(@Field("dealerid") int dealerid,
                                                             @Field("PaymentMethod") int PaymentMethod,
                                                             @Field("AnnualFeeType") int AnnualFeeType,
                                                             @Field("Sign") String Sign);

    //	获取安卓版本信息
    @GET("dealer/GetAndroidClientVersions")
    Observable<BaseRespose<VersionInfo>> getVersions();

    //获取商家手机号码

    @GET("PhysicalDealer/Contact_number")
    Call<ContactNumInfo> getContactNum(@Query("dealerid") int dealerid);

    // 获取商家信息

    @GET("dealer/GetDealerInfo")
    Observable<BaseRespose<NewDealerInfo>> getDealerInfo(@Query("phone") String phone);

    // 获取商家账户密码

    @GET("TakeMoneyApply/GetDealerInfo")
    Observable<BaseRespose<DealerPwd>> getDealerPwd(@Query("DealerID") int id );
    /**
     * Call-based counterpart of getDealerPwd: the same TakeMoneyApply/GetDealerInfo path with the
     * capitalised DealerID query key, but the body is mapped directly into DealerPwdInfo rather
     * than a BaseRespose of DealerPwd. The caller must execute or enqueue the returned Call for
     * any request to go out.
     */
    @GET("TakeMoneyApply/GetDealerInfo")
    Call<DealerPwdInfo> getDealerss(@Query("DealerID") int id );
    // 验证商家交易密码

    @FormUrlEncoded
    @POST("TakeMoneyApply/VerifyDealPwd")
    Observable<BaseRespose<Object>> getVerifyDealPwd(@Field("dealerid") int dealerid,
                                                     @Field("dealpwd") String dealpwd,
                                                     @Field("Sign") String Sign);

    // 设置商家交易密码

    @FormUrlEncoded
    @POST("TakeMoneyApply/SetDealPwd")
    Observable<BaseRespose<Object>> getSetDealPwd(@Field("dealerid") int dealerid,
                                                  @Field("dealpwd") String dealpwd,
                                                  @Field("Sign") String Sign);

    // 获取优惠券费率列表
    @GET("coupons/selectCouponsRateList")
    Observable<BaseNewRespose<List<CouponRetaInfo>>> getCouponsRateList();
    // 商家创建优惠券

    @FormUrlEncoded
    @POST("coupons/DealerAddCoupons")
    Observable<BaseNewRespose<Object>> getAddCoupons(@Field("dealerid")     int dealerid,
                                                     @Field("couponsname")  String couponsname,
                                                     @Field("usecondition") String usecondition,
                                                     @Field("parvalue")     String parvalue,
                                                     @Field("starttime")    String starttime,
                                                     @Field("endtime")      String endtime,
                                                     @Field("couponsnum")   String couponsnum,
                                                     @Field("limitnum")     String limitnum,
                                                     @Field("couponstype") int couponstype,
                                                     @Field("rate") String rate);
    //商家创建红包

    @FormUrlEncoded
    @POST("coupons/RedPacket/addRedPackt")
    Observable<BaseNewRespose<Object>> getAddRedPacket(@Field("dealerId")int dealerid,
                                                       @Field("totalAmount") double totalAmount,
                                                       @Field("title")  String title,
                                                       @Field("totalNum")int totalNum,
                                                       @Field("lng") double lng,
                                                       @Field("lat")  double lat,
                                                       @Field("images") String imagePath,
                                                       @Field("payWay") int payWay);


    //结束优惠券
    @FormUrlEncoded
    @POST("coupons/endCouponsByDealerId")
    Observable<BaseNewRespose<Object>> getEndCoupons(@Field("id")     int id);
    //商家申请提现

    @FormUrlEncoded
    @POST("TakeMoneyApply/ApplyTakeMoney")
    Observable<BaseRespose<Object>> getApplyTakeMoney(@Field("DealerID") int dealerid,
                                                      @Field("TakeMoney") double TakeMoney ,
                                                      @Field("dealpwd") String dealpwd,
                                                      @Field("Sign") String Sign);

    //获取流水列表

    @GET("mrcht.app/bankroll/detail2")
    Observable<BaseNewRespose<BillListInfo>> getBillList(@Query("dealerid")     String dealerid,
                                                         @Query("typeOne")  int typeOne,
                                                         @Query("typeTwo") int typeTwo,
                                                         @Query("currentPage")      int currentPage,
                                                         @Query("limitNum") int limitNum);

    //获取提现记录

    @GET("mrcht.app/take/list")
    Observable<BaseNewRespose<List<AccountRecordInfo>>> getAccountRecord(@Query("dealerid") int dealerid,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("limitNum") int limitNum);


    // 商家绑定支付宝、微信

    @FormUrlEncoded
    @POST("dealer/SetAli_Wx_Info")
    Observable<BaseRespose<Object>> getBindCard(@Field("id") String id,
                                                @Field("AliPayNumber") String AliPayNumber ,
                                                @Field("WxPayOpenid") String WxPayOpenid,
                                                @Field("WxPayName") String WxPayName,
                                                @Field("Code") String Code,
                                                @Field("Sign") String Sign);

    //获取在线点餐订单数量

    @GET("mrcht.app/order/analysis")
    Observable<BaseNewRespose<OnlineOrderCountInfo>> getCategoryOrders(@Query("dealerid") int dealerid);

    //获取商品分类

    @GET("mrcht.app/category/all")
    Observable<BaseNewRespose<List<CategoryInfo>>> getCategoryList();

    //添加菜品文件
    @Multipart
    @POST("mrcht.app/files/upload")
    Observable<BaseNewRespose<Object>> getLoadFile(@PartMap Map<String, RequestBody> params);


    //菜品商品上架
    @FormUrlEncoded
    @POST("mrcht.app/goods/upload")
    Observable<BaseNewRespose<Object>> getUpdateGoods(@Field("spuImgId") String spuImgId,
                                                      @Field("dealerId") int dealerId,
                                                      @Field("spuName") String spuName,
                                                      @Field("categoryId") int categoryId,
                                                      @Field("categoryFirstId") int categoryFirstId,
                                                      @Field("spuTitle") String spuTitle,
                                                      @Field("imgPaths") String imgPaths,
                                                      @Field("skus") String skus
    );
    //商品上下架
    @FormUrlEncoded
    @POST("mrcht.app/goods/upd")
    Observable<BaseNewRespose<Object>> getCategoryShelves(@Field("dealerId") int dealerId,
                                                          @Field("spuStatus") int spuStatus,
                                                          @Field("spuId") int spuId);
    //  商家端获取商品详情
    @GET("mrcht.app/goods/condition/v2")
    Observable<BaseNewRespose<GoodsCondition>> getCategoryCondition(@Query("dealerId") int dealerId,
                                                                    @Query("tableStatus") int tableStatus,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("limitNum") int limitNum);
    //  商家端获取商品详情

    @GET("mrcht.app/goods/condition/v2")
    Observable<BaseNewRespose<GoodsCondition>> getCategoryDetail(@Query("dealerId") int dealerId,
                                                                 @Query("tableStatus") int tableStatus,
                                                                 @Query("spuCode") String spuCode);

    //删除商品
    @FormUrlEncoded
    @POST("mrcht.app/goods/del")
    Observable<BaseNewRespose<Object>> getCategoryDel(@Field("dealerId") int dealerId,
                                                      @Field("spuId") int spuId);

    //重新上传商品

    @FormUrlEncoded
    @POST("mrcht.app/goods/reupload")
    Observable<BaseNewRespose<Object>> getReUpdateGoods(@Field("spuId") int spuId,
                                                        @Field("spuImgId") String spuImgId,
                                                        @Field("dealerId") int dealerId,
                                                        @Field("spuName") String spuName,
                                                        @Field("spuTitle") String spuTitle,
                                                        @Field("imgPaths") String imgPaths,
                                                        @Field("skus") String skus,
                                                        @Field("categoryId") int categoryId
    );

    //商品图片获取

    @GET("mrcht.app/file/path")
    Observable<BaseNewRespose<List<DealerPhoInfo>>> getCategoryPho(@Query("foreignKey") int foreignKey,
                                                                   @Query("fileSource") int fileSource);

    //会员数量统计
    @FormUrlEncoded
    @POST("mrcht.app/member/count")
    Observable<BaseNewRespose<Object>> getHistogramInfo(@Field("dealerid") int dealerid,
                                                             @Field("startDay") String startDay,
                                                             @Field("endDay") String endDay,
                                                             @Field("column") int column);

    //获取联盟商家领取优惠券状态
    @GET("coupons/selectCoutByGroup")
    Observable<BaseNewRespose<List<Integer>>> getCouponNum(@Query("dealerid") int dealerid);

    //获取用户详情
    @GET("mrcht.app/customer/base/info")
    Observable<BaseNewRespose<CustomerInfo>> getCustomerInfo(@Query("customerId") int customerId);

    //----------------------------------------商家端饿了么---------------------start
    //查看订单列表
    @GET("mrcht.app/order/list")
    Observable<BaseNewRespose<VerifyOrderInfo>> getDorder(@Query("dealerid") int dealerid,
                                                          @Query("status") int status,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("limitNum") int limitNum,
                                                          @Query("settledate") int settledate,
                                                          @Query("orderType") String orderType);

    //查看新订单-金额，数量，实收
    @FormUrlEncoded
    @POST("mrcht.app/mrcht/history/bill/v2")
    Observable<BaseNewRespose<HistoryNewInfo>> getNewHistoryBill(@Field("dealerId") int dealerId,
                                                                 @Field("typeOne") int typeOne,
                                                                 @Field("key") String key);



    //校验提货码
    @FormUrlEncoded
    @POST("order/check/order")
    Observable<BaseNewRespose<Object>> getCheackCode(@Field("useVoucher") String useVoucher,
                                                     @Field("dealerId") int dealerId);


    //商家-今日收益
    @FormUrlEncoded
    @POST("mrcht.app/mrcht/today/bill/v2")
    Observable<BaseNewRespose<List<IncomeInfo>>> getIncome(@Field("dealerId") int dealerid,
                                                           @Field("typeOne") int typeOne);

    //查询联盟商家信息
    @GET("coupons/selectNearbyDealer")
    Observable<BaseNewRespose<LeagueNearListInfo>> getSelectNearbyDealer(@Query("id") int id,
                                                                         @Query("lng") String lng,
                                                                         @Query("lat") String lat,
                                                                         @Query("dealerName") String dealerName,
                                                                         @Query("sortCondition") int sortCondition,
                                                                         @Query("distance") String distance,
                                                                         @Query("dealerClassifyId") int dealerClassifyId,
                                                                         @Query("currentPage") int currentPage,
                                                                         @Query("limitNum") int limitNum);
    //获取联盟商家已领优惠券列表
    @GET("coupons/findDealerCouponsByStatus")
    Observable<BaseNewRespose<CouponsByDealerInfo>> findDealerCouponsByStatus(@Query("currentPage") int currentPage,
                                                                              @Query("limitNum") int limitNum,
                                                                              @Query("dealerId") int dealerId);

    //申请联盟
    @FormUrlEncoded
    @POST("coupons/addDealerUnion")
    Observable<BaseNewRespose<Object>> addDealerUnion(@Field("fromuser") int fromuser,
                                                      @Field("touser") int touser,
                                                      @Field("couponsId") int couponsId);

    //取消联盟
    @FormUrlEncoded
    @POST("cancelDealerUnion")
    Observable<BaseNewRespose<Object>> cancelDealerUnion(@Field("fromuser") int fromuser,
                                                         @Field("touser") int touser);

    //取消联盟
    @FormUrlEncoded
    @POST("coupons/cancelDealerUnion")
    Observable<BaseNewRespose<Object>> getUnionCancle(@Field("fromuser") int fromuser,
                                                      @Field("touser") int touser);

    //查看联盟店详情
    @GET("coupons/selectDealerViewById")
    Observable<BaseNewRespose<ShopdetailInfo>> selectDealerViewById(@Query("Id") int id,
                                                             @Query("lng") String lng,
                                                             @Query("lat") String lat);
    //联盟店-分类
    @GET("coupons/selectDealerClassify")
    Observable<BaseNewRespose<List<LeagueCategoryInfo>>> getClassfy();

    //系统留言，商家列表
    @GET("mrcht.app/notice/refresh")
    Observable<BaseNewRespose<List<NoticeInfo>>> getNoticeInfoList(@Query("mrchtid") String mrchtid);

    //系统留言，留言详情
    @GET("mrcht.app/mrcht/notice")
    Observable<BaseNewRespose<NoticeInfo>> getNoticeInfo(@Query("type") String type,
                                                   @Query("mrchtid") String mrchtid,
                                                   @Query("id") String id);

    // 联盟店-联盟-图展示
    @GET("coupons/selectMyUnionDealer")
    Observable<BaseNewRespose<UnionDealerInfo>> getUnionDealer(@Query("dealerid") int dealerid,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("limitNum") int limitNum);
    //会员列表
    @GET("mrcht.app/vip/list")
    Observable<BaseNewRespose<ViplistInfo>> getNewVipInfo(@Query("dealerid") int dealerid,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("limitNum") int limitNum);

    //查询优惠码
    @FormUrlEncoded
    @POST("coupons/selectByDealerId")
    Observable<BaseNewRespose<UsedCouponsInfo>> getUsedCoupons(@Field("dealerCouponsId") int dealerCouponsId,
                                                       @Field("currentPage") int currentPage,
                                                       @Field("limitNum") int limitNum);

    //商家按类型获得优惠券
    @GET("coupons/findDealerCouponsByStatus")
    Observable<BaseNewRespose<CouponListInfo>> getCouponsByStatus(@Query("dealerId") int dealerId,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("limitNum") int limitNum,
                                                                          @Query("status") int status);
    //商家-查看所有领取红包
    @GET("coupons/RedPacket/selectListByCondition")
    Observable<BaseNewRespose<RedPacketInfo>> getRedPacket(@Query("dealerId") int dealerId,
                                                           @Query("currentPage") int currentPage,
                                                           @Query("limitNum") int limitNum);
    // 商家查看红包明细
    @GET("coupons/RedPacket/selectByPrimaryKey")
    Observable<BaseNewRespose<RedStateDealerInfo>> getRedDetail(@Query("id")int id);

    // 分页查询抢包用户
    @GET("coupons/RedPacket/selectListByPacketId")
    Observable<BaseNewRespose<List<RedCustomerInfo>>> getRedCustomer(@Query("packetId") int packetId,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("limitNum") int limitNum);

    /**
     * Like the other mrcht.app endpoints here, this request carries no Sign or sign parameter,
     * only the camel-case dealerId query key; the dealer and PhysicalDealer endpoints above, by
     * contrast, add a Sign field to their form bodies. The body is read as a BaseNewRespose
     * envelope holding a List of NearDealerRecommandInfo, and the request is sent on each
     * subscription to the Observable.
     */
    @GET("mrcht.app/dealer/recommend/v2")
    Observable<BaseNewRespose<List<NearDealerRecommandInfo>>> getNearDealerRecommend(@Query("dealerId") int dealerId);

    //新增商家会员折线图查询接口
    @FormUrlEncoded
    @POST("mrcht.app/member/all")
    Observable<BaseNewRespose<NewVipPolylineInfo>> getNewVipPolyline(@Field("dealerId") int dealerId,
                                                             @Field("startDay") String startDay,
                                                             @Field("endDay") String endDay);
    // 新——查询订单
    @GET("mrcht.app/mrcht/bill/v2")
    Observable<BaseNewRespose<List<DayNewOrderInfos>>> getIncomeList(@Query("dealerid") String dealerid,
                                                                     @Query("settledate") String settledate,
                                                                     @Query("currentPage") int currentPage,
                                                                     @Query("limitNum") int limitNum,
                                                                     @Query("payway") int payway,
                                                                     @Query("orderType") int orderType);
    // 查询支付成功
    @FormUrlEncoded
    @POST("mrcht.app/last/pay")
    Observable<BaseNewRespose<ConsumptionInfo>> getLastpay(@Field("dealerId") int dealerId);

    // 添加收银员
    @FormUrlEncoded
    @POST("addDealerCashier")
    Observable<BaseNewRespose<Object>> getAddCashier(@Field("cashierName") String cashierName,
                                                     @Field("phone") String phone,
                                                     @Field("dealerId") int dealerId,
                                                     @Field("signboard") String signboard);

    // 商家收银员列表
    @GET("mrcht.platform/selectCashiersByDealerId")
    Observable<BaseNewRespose<List<CashierInfo>>> getCashierList(@Query("dealerId") int Id);

    // 商家删除收银员
    @FormUrlEncoded
    @POST("deleteDealerCashier")
    Observable<BaseNewRespose<Object>> getCashierDelete(@Field("cashierId") int cashierId);





    //商家端饿了么---------------------------------------end-------------------------------------------------------

    //编辑门店信息
    @FormUrlEncoded
    @POST("Admin/Api/EditShop")
    Observable<BaseCustomerRespose<Object>> EditShop(@Field("ProvinceB") String ProvinceB,
                                                     @Field("CityB") String CityB,
                                                     @Field("AreaB") String AreaB,
                                                     @Field("LngLat") String LngLat,
                                                     @Field("Detailaddress") String Detailaddress,
                                                     @Field("Name") String Name,
                                                     @Field("BankUserName") String BankUserName,
                                                     @Field("BankNum") String BankNum,
                                                     @Field("DetailIntro") String DetailIntro,
                                                     @Field("BusinessHours") String BusinessHours,
                                                     @Field("DiscountId") int DiscountId,
                                                     @Field("Wifi") int Wifi,
                                                     @Field("Parking") int Parking,
                                                     @Field("Tea") int Tea,
                                                     @Field("Room") int Room,
                                                     @Field("Source") String Source,//注册来源
                                                     @Field("ProvinceCode") String ProvinceCode ,//省份code
                                                     @Field("CityCode") String CityCode ,// 城市Code
                                                     @Field("AreaCode") String AreaCode,// 区域Code
                                                     @Field("shopId") String shopId,// 店铺Id
                                                     @Field("id") String id,
                                                     @Field("AliPayNumber") String AliPayNumber,// 支付宝
                                                     @Field("sign") String sign);
    //获取门店配置数据
    @FormUrlEncoded
    @POST("Admin/Api/EditShopInfo")
    Observable<BaseCustomerRespose<editShopInfo>> editShopInfo(@Field("dealerid") int dealerid,
                                                               @Field("sign") String sign);

    // 开户银行卡识别

    @FormUrlEncoded
    @POST("Admin/Api/BankNoIsOk")
    Observable<BaseCustomerRespose<Object>> postBankCardisUs(@Field("bankSixNo") String bankSixNo,
                                                             @Field("sign") String sign);

    // 获取类别

    @FormUrlEncoded
    @POST("Admin/Api/GetCategory")
    Observable<BaseCustomerRespose<List<ShopCateGoryInfo>>> GetCategory(@Field("Id") int id,
                                                                        @Field("sign") String sign);

    // 获取店铺二维码
    @FormUrlEncoded
    @POST("Admin/Api/GetShopQrCode")
    Observable<BaseCustomerRespose<Object>> getShopQrCode(@Field("customerId") String customerId,
                                                          @Field("sign") String sign);

    // 店铺评价
    @FormUrlEncoded
    @POST("lzh/Mobile/GetPage")
    Observable<BaseCustomerRespose<NearShopEvaluetion>> getShopEvaluetion(@Field("dealerID") String dealerID,
                                                                          @Field("pageindex") int pageindex,
                                                                          @Field("pagesize") int pagesize,
                                                                          @Field("sign") String sign);

    // ------------------------------------------------跨境联盟-----------start -----------------------------------

    // 跨境账单
    @FormUrlEncoded
    @POST("dealer/CrossBill_dealer")
    Observable<BaseRespose<List<CrossBillListInfo>>> getCrossBill(@Field("dealerid") int dealerid,
                                                                  @Field("pageindex") int pageindex,
                                                                  @Field("pagesize") int pagesize,
                                                                  @Field("Sign") String Sign);

    // 跨境金额
    @FormUrlEncoded
    @POST("dealer/CrossMoneyByDealer")
    Observable<BaseRespose<CrossBillMoneyInfo>> getCrossMoney(@Field("dealerid") int dealerid,
                                                              @Field("Sign") String Sign);

    // 跨境金额提现
    @FormUrlEncoded
    @POST("TakeMoneyApply/ApplyTake_CrossMoney")
    Observable<BaseRespose<Object>> getCrossTakeMoney(@Field("DealerID") int dealerid,
                                                      @Field("dealpwd") String dealpwd,
                                                      @Field("TakeMoney") double TakeMoney,
                                                      @Field("Mode") int Mode,
                                                      @Field("Sign") String Sign);


    // 上传文件

    @Multipart
    @POST("Shop/Api/UploadImg")
    Observable<BaseRespose<UpLoadPicInfo>> UploadImg(@PartMap Map<String, RequestBody> params);

}
