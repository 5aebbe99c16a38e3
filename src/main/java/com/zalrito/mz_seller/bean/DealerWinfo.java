/*
 * Holds one dealer record as plain mutable state: a flat set of private fields in DealerWinfo,
 * each read and written only through its own getter and setter, plus one nested DownShopBean
 * reached through the _DownShop field. No method computes, checks or converts anything, so every
 * getter returns exactly what its setter last stored. No constructor is declared, so instances
 * start from Java defaults (0, 0.0, null) and callers may fill fields in any order. Nothing links
 * one field to another, including pairs that share a stem and names repeated in the nested class.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and does not override equals, hashCode or
 * toString. Two instances with identical field values are therefore unequal under equals and print
 * as the class name plus a hash code, so sets, maps and comparisons that use these objects work by
 * identity.
 */
public class DealerWinfo {

    /**
     * ID and the other int fields start at 0 until set. An ID of 0 reads the same whether it was
     * never assigned or was assigned 0, and the class keeps no flag that tells the two cases
     * apart.
     */
    private int ID;
    /**
     * Statu and StatuText are independent fields: setStatu leaves StatuText untouched and the
     * reverse, so after setStatu(2) the text still shows whatever was stored before. The same
     * holds for ishot/ishotText, Participate/ParticipateText, isOpenDiscount/isOpenDiscountText,
     * DealerType/DealerTypeText, pay_channel/pay_channelText and showState/showStateText, and
     * keeping each pair consistent is left to the caller.
     */
    private int Statu;
    private String StatuText;
    /**
     * String fields start as null, so getName returns null before setName is called. No trimming
     * or emptiness check is applied, so "" and " " are stored and returned exactly as given.
     */
    private String Name;
    private String DetailIntro;
    private String Logo;
    private String signboard;
    private int Category;
    private String Province;
    private String City;
    private String Area;
    /**
     * LngLat is kept as one String and this class never splits or parses it. A malformed value is
     * stored unchanged, and any conversion to numbers has to happen wherever the getter's result
     * is used.
     */
    private String LngLat;
    private String Detailaddress;
    private String Phone;
    /**
     * LoginPwd, PIN_codes and DealPwd are held as ordinary fields with ordinary accessors. This
     * class applies no masking or encoding, so each getter returns the value in exactly the form
     * it was set.
     */
    private String LoginPwd;
    private String Applyname;
    private String Identcertificate;
    private String Identcertificate_tails;
    private String License;
    /**
     * The money-named fields are doubles that start at 0.0, and their setters store the argument
     * unchanged. Binary double arithmetic applies to any sum formed from these getters: 0.1 + 0.2
     * yields 0.30000000000000004, so totals carry that error unless they are rounded.
     */
    private double AccumulativeMadeMoney;
    private double SurplusMoney;
    private double Cross_Money;
    private double AccumulativeExtractMoney;
    private double LimitedPrice;
    private int RecommendID;
    private String BankName;
    /**
     * BankBranch and the other Object-typed fields accept any reference, and their getters return
     * Object. A caller must cast or test with instanceof, and a cast to the wrong type throws
     * ClassCastException at the caller, not in the setter.
     */
    private Object BankBranch;
    private String BankUserName;
    private String BankNum;
    private String ServicePhone;
    private Object WeChat;
    private String AliPay;
    private Object QQ;
    private String nopass;
    /**
     * AutoReceiptDay accepts any int, including 0 and negative values. No range is enforced here,
     * so a value such as -3 is stored and returned as is.
     */
    private int AutoReceiptDay;
    private int HomeIndex;
    private int ishot;
    private String ishotText;
    private int DailyStore;
    private int Participate;
    private String ParticipateText;
    private String QrCode;
    private int Bind_CustomerID;
    private Object DealPwd;
    private double IntegralDiscount;
    private int isOpenDiscount;
    private String isOpenDiscountText;
    /**
     * RegisteTime is a String, not a date type, and no format is checked. Sorting these values
     * with String.compareTo is lexicographic, so "9" sorts after "10".
     */
    private String RegisteTime;
    /**
     * DealerCount, nopaynum, ispaynum and clickConunt are unrelated ints, and no total or relation
     * between them is kept. A caller that increments one through its getter and setter at
     * Integer.MAX_VALUE (2147483647) wraps to -2147483648.
     */
    private int DealerCount;
    private int nopaynum;
    private int ispaynum;
    private int clickConunt;
    private int DealerType;
    private String DealerTypeText;
    /**
     * distance is declared Object. Whether it holds a number, a String or null depends entirely on
     * what was passed to setDistance, so arithmetic on it needs a cast or conversion first.
     */
    private Object distance;
    private String PIN_codes;
    private double BZ_Money;
    /**
     * _DownShop is null until set_DownShop is called, so get_DownShop().getID() throws
     * NullPointerException on a fresh instance. The setter stores the reference itself, so later
     * changes made through that DownShopBean show up when read through this object, and the
     * reverse.
     */
    private DownShopBean _DownShop;
    /**
     * AnnualFee also exists in DownShopBean as a separate double, and setting one never changes
     * the other. An outer value of 100.0 can coexist with a nested value of 0.0, and the same
     * independence applies to ID, FoodserviceLicense, OtherQualifications and RegisteTime.
     */
    private double AnnualFee;
    private int SecondCategory;
    private int ThreeCategory;
    private String AliPayNumber;
    private String WxPayOpenid;
    private String AliPayName;
    private String WxPayName;
    private Object FoodserviceLicense;
    private Object OtherQualifications;
    private int pay_channel;
    private String pay_channelText;
    private String pay_channelActivatedDate;
    /**
     * The photo fields are Strings that are stored as given. No check is made on their content or
     * length.
     */
    private String bankcard_face_photo;
    private String bankcard_back_photo;
    private String handheld_idcard_face_photo;
    private Object BankEmail;
    private String NoPassContent;
    private int CustomerID;
    private Object DealerClassifyName;
    private int showState;
    private String showStateText;
    private Object bankcity;
    private Object bankLicence;
    private Object wechatImg;
    private Object IDCard_Signboard;
    private Object shop_scene_pic;
    private Object alipay_ReceiptQR;
    private Object wxpay_ReceiptQR;
    private Object Sign;
    /**
     * Commoditys uses a wildcard element type, so elements read through it come back as Object.
     * Through this type, add accepts only null. The field stays null until setCommoditys is
     * called, so iterating getCommoditys() on a fresh instance throws NullPointerException.
     */
    private List<?> Commoditys;

    /**
     * None of the fields is volatile and no accessor synchronizes. An instance shared between
     * threads without outside synchronization may therefore show a reader values older than the
     * last set call.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public String getStatuText() {
        return StatuText;
    }

    public void setStatuText(String StatuText) {
        this.StatuText = StatuText;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDetailIntro() {
        return DetailIntro;
    }

    public void setDetailIntro(String DetailIntro) {
        this.DetailIntro = DetailIntro;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getSignboard() {
        return signboard;
    }

    public void setSignboard(String signboard) {
        this.signboard = signboard;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getLngLat() {
        return LngLat;
    }

    public void setLngLat(String LngLat) {
        this.LngLat = LngLat;
    }

    public String getDetailaddress() {
        return Detailaddress;
    }

    public void setDetailaddress(String Detailaddress) {
        this.Detailaddress = Detailaddress;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String LoginPwd) {
        this.LoginPwd = LoginPwd;
    }

    public String getApplyname() {
        return Applyname;
    }

    public void setApplyname(String Applyname) {
        this.Applyname = Applyname;
    }

    public String getIdentcertificate() {
        return Identcertificate;
    }

    public void setIdentcertificate(String Identcertificate) {
        this.Identcertificate = Identcertificate;
    }

    public String getIdentcertificate_tails() {
        return Identcertificate_tails;
    }

    public void setIdentcertificate_tails(String Identcertificate_tails) {
        this.Identcertificate_tails = Identcertificate_tails;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public double getAccumulativeMadeMoney() {
        return AccumulativeMadeMoney;
    }

    public void setAccumulativeMadeMoney(double AccumulativeMadeMoney) {
        this.AccumulativeMadeMoney = AccumulativeMadeMoney;
    }

    public double getSurplusMoney() {
        return SurplusMoney;
    }

    public void setSurplusMoney(double SurplusMoney) {
        this.SurplusMoney = SurplusMoney;
    }

    public double getCross_Money() {
        return Cross_Money;
    }

    public void setCross_Money(double Cross_Money) {
        this.Cross_Money = Cross_Money;
    }

    public double getAccumulativeExtractMoney() {
        return AccumulativeExtractMoney;
    }

    public void setAccumulativeExtractMoney(double AccumulativeExtractMoney) {
        this.AccumulativeExtractMoney = AccumulativeExtractMoney;
    }

    public double getLimitedPrice() {
        return LimitedPrice;
    }

    public void setLimitedPrice(double LimitedPrice) {
        this.LimitedPrice = LimitedPrice;
    }

    public int getRecommendID() {
        return RecommendID;
    }

    public void setRecommendID(int RecommendID) {
        this.RecommendID = RecommendID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public Object getBankBranch() {
        return BankBranch;
    }

    public void setBankBranch(Object BankBranch) {
        this.BankBranch = BankBranch;
    }

    public String getBankUserName() {
        return BankUserName;
    }

    public void setBankUserName(String BankUserName) {
        this.BankUserName = BankUserName;
    }

    public String getBankNum() {
        return BankNum;
    }

    public void setBankNum(String BankNum) {
        this.BankNum = BankNum;
    }

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String ServicePhone) {
        this.ServicePhone = ServicePhone;
    }

    public Object getWeChat() {
        return WeChat;
    }

    public void setWeChat(Object WeChat) {
        this.WeChat = WeChat;
    }

    public String getAliPay() {
        return AliPay;
    }

    public void setAliPay(String AliPay) {
        this.AliPay = AliPay;
    }

    public Object getQQ() {
        return QQ;
    }

    public void setQQ(Object QQ) {
        this.QQ = QQ;
    }

    public String getNopass() {
        return nopass;
    }

    public void setNopass(String nopass) {
        this.nopass = nopass;
    }

    public int getAutoReceiptDay() {
        return AutoReceiptDay;
    }

    public void setAutoReceiptDay(int AutoReceiptDay) {
        this.AutoReceiptDay = AutoReceiptDay;
    }

    public int getHomeIndex() {
        return HomeIndex;
    }

    public void setHomeIndex(int HomeIndex) {
        this.HomeIndex = HomeIndex;
    }

    public int getIshot() {
        return ishot;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public String getIshotText() {
        return ishotText;
    }

    public void setIshotText(String ishotText) {
        this.ishotText = ishotText;
    }

    public int getDailyStore() {
        return DailyStore;
    }

    public void setDailyStore(int DailyStore) {
        this.DailyStore = DailyStore;
    }

    public int getParticipate() {
        return Participate;
    }

    public void setParticipate(int Participate) {
        this.Participate = Participate;
    }

    public String getParticipateText() {
        return ParticipateText;
    }

    public void setParticipateText(String ParticipateText) {
        this.ParticipateText = ParticipateText;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public int getBind_CustomerID() {
        return Bind_CustomerID;
    }

    public void setBind_CustomerID(int Bind_CustomerID) {
        this.Bind_CustomerID = Bind_CustomerID;
    }

    public Object getDealPwd() {
        return DealPwd;
    }

    public void setDealPwd(Object DealPwd) {
        this.DealPwd = DealPwd;
    }

    public double getIntegralDiscount() {
        return IntegralDiscount;
    }

    public void setIntegralDiscount(double IntegralDiscount) {
        this.IntegralDiscount = IntegralDiscount;
    }

    public int getIsOpenDiscount() {
        return isOpenDiscount;
    }

    public void setIsOpenDiscount(int isOpenDiscount) {
        this.isOpenDiscount = isOpenDiscount;
    }

    public String getIsOpenDiscountText() {
        return isOpenDiscountText;
    }

    public void setIsOpenDiscountText(String isOpenDiscountText) {
        this.isOpenDiscountText = isOpenDiscountText;
    }

    public String getRegisteTime() {
        return RegisteTime;
    }

    public void setRegisteTime(String RegisteTime) {
        this.RegisteTime = RegisteTime;
    }

    public int getDealerCount() {
        return DealerCount;
    }

    public void setDealerCount(int DealerCount) {
        this.DealerCount = DealerCount;
    }

    public int getNopaynum() {
        return nopaynum;
    }

    public void setNopaynum(int nopaynum) {
        this.nopaynum = nopaynum;
    }

    public int getIspaynum() {
        return ispaynum;
    }

    public void setIspaynum(int ispaynum) {
        this.ispaynum = ispaynum;
    }

    public int getClickConunt() {
        return clickConunt;
    }

    public void setClickConunt(int clickConunt) {
        this.clickConunt = clickConunt;
    }

    public int getDealerType() {
        return DealerType;
    }

    public void setDealerType(int DealerType) {
        this.DealerType = DealerType;
    }

    public String getDealerTypeText() {
        return DealerTypeText;
    }

    public void setDealerTypeText(String DealerTypeText) {
        this.DealerTypeText = DealerTypeText;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public String getPIN_codes() {
        return PIN_codes;
    }

    public void setPIN_codes(String PIN_codes) {
        this.PIN_codes = PIN_codes;
    }

    public double getBZ_Money() {
        return BZ_Money;
    }

    public void setBZ_Money(double BZ_Money) {
        this.BZ_Money = BZ_Money;
    }

    public DownShopBean get_DownShop() {
        return _DownShop;
    }

    /**
     * Passing null clears the link. The DownShopBean that was held before is not modified and
     * remains reachable by anyone else who still references it.
     */
    public void set_DownShop(DownShopBean _DownShop) {
        this._DownShop = _DownShop;
    }

    public double getAnnualFee() {
        return AnnualFee;
    }

    public void setAnnualFee(double AnnualFee) {
        this.AnnualFee = AnnualFee;
    }

    public int getSecondCategory() {
        return SecondCategory;
    }

    public void setSecondCategory(int SecondCategory) {
        this.SecondCategory = SecondCategory;
    }

    public int getThreeCategory() {
        return ThreeCategory;
    }

    public void setThreeCategory(int ThreeCategory) {
        this.ThreeCategory = ThreeCategory;
    }

    public String getAliPayNumber() {
        return AliPayNumber;
    }

    public void setAliPayNumber(String AliPayNumber) {
        this.AliPayNumber = AliPayNumber;
    }

    public String getWxPayOpenid() {
        return WxPayOpenid;
    }

    public void setWxPayOpenid(String WxPayOpenid) {
        this.WxPayOpenid = WxPayOpenid;
    }

    public String getAliPayName() {
        return AliPayName;
    }

    public void setAliPayName(String AliPayName) {
        this.AliPayName = AliPayName;
    }

    public String getWxPayName() {
        return WxPayName;
    }

    public void setWxPayName(String WxPayName) {
        this.WxPayName = WxPayName;
    }

    public Object getFoodserviceLicense() {
        return FoodserviceLicense;
    }

    public void setFoodserviceLicense(Object FoodserviceLicense) {
        this.FoodserviceLicense = FoodserviceLicense;
    }

    public Object getOtherQualifications() {
        return OtherQualifications;
    }

    public void setOtherQualifications(Object OtherQualifications) {
        this.OtherQualifications = OtherQualifications;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getPay_channelText() {
        return pay_channelText;
    }

    public void setPay_channelText(String pay_channelText) {
        this.pay_channelText = pay_channelText;
    }

    public String getPay_channelActivatedDate() {
        return pay_channelActivatedDate;
    }

    public void setPay_channelActivatedDate(String pay_channelActivatedDate) {
        this.pay_channelActivatedDate = pay_channelActivatedDate;
    }

    public String getBankcard_face_photo() {
        return bankcard_face_photo;
    }

    public void setBankcard_face_photo(String bankcard_face_photo) {
        this.bankcard_face_photo = bankcard_face_photo;
    }

    public String getBankcard_back_photo() {
        return bankcard_back_photo;
    }

    public void setBankcard_back_photo(String bankcard_back_photo) {
        this.bankcard_back_photo = bankcard_back_photo;
    }

    public String getHandheld_idcard_face_photo() {
        return handheld_idcard_face_photo;
    }

    public void setHandheld_idcard_face_photo(String handheld_idcard_face_photo) {
        this.handheld_idcard_face_photo = handheld_idcard_face_photo;
    }

    public Object getBankEmail() {
        return BankEmail;
    }

    public void setBankEmail(Object BankEmail) {
        this.BankEmail = BankEmail;
    }

    public String getNoPassContent() {
        return NoPassContent;
    }

    public void setNoPassContent(String NoPassContent) {
        this.NoPassContent = NoPassContent;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public Object getDealerClassifyName() {
        return DealerClassifyName;
    }

    public void setDealerClassifyName(Object DealerClassifyName) {
        this.DealerClassifyName = DealerClassifyName;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public String getShowStateText() {
        return showStateText;
    }

    public void setShowStateText(String showStateText) {
        this.showStateText = showStateText;
    }

    public Object getBankcity() {
        return bankcity;
    }

    public void setBankcity(Object bankcity) {
        this.bankcity = bankcity;
    }

    public Object getBankLicence() {
        return bankLicence;
    }

    public void setBankLicence(Object bankLicence) {
        this.bankLicence = bankLicence;
    }

    public Object getWechatImg() {
        return wechatImg;
    }

    public void setWechatImg(Object wechatImg) {
        this.wechatImg = wechatImg;
    }

    public Object getIDCard_Signboard() {
        return IDCard_Signboard;
    }

    public void setIDCard_Signboard(Object IDCard_Signboard) {
        this.IDCard_Signboard = IDCard_Signboard;
    }

    public Object getShop_scene_pic() {
        return shop_scene_pic;
    }

    public void setShop_scene_pic(Object shop_scene_pic) {
        this.shop_scene_pic = shop_scene_pic;
    }

    public Object getAlipay_ReceiptQR() {
        return alipay_ReceiptQR;
    }

    public void setAlipay_ReceiptQR(Object alipay_ReceiptQR) {
        this.alipay_ReceiptQR = alipay_ReceiptQR;
    }

    public Object getWxpay_ReceiptQR() {
        return wxpay_ReceiptQR;
    }

    public void setWxpay_ReceiptQR(Object wxpay_ReceiptQR) {
        this.wxpay_ReceiptQR = wxpay_ReceiptQR;
    }

    public Object getSign() {
        return Sign;
    }

    public void setSign(Object Sign) {
        this.Sign = Sign;
    }

    /**
     * Returns the same list object that was passed to setCommoditys, not a copy. Adding or
     * removing elements through either reference changes what every holder of the bean sees.
     */
    public List<?> getCommoditys() {
        return Commoditys;
    }

    public void setCommoditys(List<?> Commoditys) {
        this.Commoditys = Commoditys;
    }

    /**
     * Being a static nested class, DownShopBean holds no reference to an enclosing DealerWinfo and
     * can be created on its own with new DealerWinfo.DownShopBean(). It follows the same pattern
     * as the outer class: private fields, plain accessors, Java defaults until set, and
     * identity-based equals.
     */
    public static class DownShopBean {

        private int ID;
        /**
         * RecommendId here and RecommendID in the outer class differ in case, have differently
         * named accessors (getRecommendId and getRecommendID), and hold separate values.
         */
        private int RecommendId;
        private Object FoodserviceLicense;
        private Object OtherQualifications;
        /**
         * MerchantName is Object, while the outer Name is a String. A String stored here comes
         * back as Object and must be cast before String methods can be called on it.
         */
        private Object MerchantName;
        private double AnnualFee;
        private int PaymentMethod;
        private Object BusinessHours;
        private int DiscountId;
        private double DiscountNumber;
        private int Tag;
        /**
         * Wifi, Parking, Tea and Room accept any int. No range is enforced, so 0, 1 or -5 are all
         * stored as given.
         */
        private int Wifi;
        private int Parking;
        private int OldId;
        private int Tea;
        private int Room;
        /**
         * ViewCount and Score are ints. A count bumped by calling setViewCount(getViewCount() + 1)
         * at 2147483647 wraps to -2147483648.
         */
        private int ViewCount;
        private int Score;
        private int Source;
        private int isreturnMoney;
        /**
         * ProvinceCode, CityCode and AreaCode are Object-typed and unrelated to the outer String
         * fields Province, City and Area. No conversion or consistency is kept between the two
         * sets.
         */
        private Object ProvinceCode;
        private Object CityCode;
        private Object AreaCode;
        private String RegisteTime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int RecommendId) {
            this.RecommendId = RecommendId;
        }

        public Object getFoodserviceLicense() {
            return FoodserviceLicense;
        }

        public void setFoodserviceLicense(Object FoodserviceLicense) {
            this.FoodserviceLicense = FoodserviceLicense;
        }

        public Object getOtherQualifications() {
            return OtherQualifications;
        }

        public void setOtherQualifications(Object OtherQualifications) {
            this.OtherQualifications = OtherQualifications;
        }

        public Object getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(Object MerchantName) {
            this.MerchantName = MerchantName;
        }

        public double getAnnualFee() {
            return AnnualFee;
        }

        public void setAnnualFee(double AnnualFee) {
            this.AnnualFee = AnnualFee;
        }

        public int getPaymentMethod() {
            return PaymentMethod;
        }

        public void setPaymentMethod(int PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }

        public Object getBusinessHours() {
            return BusinessHours;
        }

        public void setBusinessHours(Object BusinessHours) {
            this.BusinessHours = BusinessHours;
        }

        public int getDiscountId() {
            return DiscountId;
        }

        public void setDiscountId(int DiscountId) {
            this.DiscountId = DiscountId;
        }

        public double getDiscountNumber() {
            return DiscountNumber;
        }

        public void setDiscountNumber(double DiscountNumber) {
            this.DiscountNumber = DiscountNumber;
        }

        public int getTag() {
            return Tag;
        }

        public void setTag(int Tag) {
            this.Tag = Tag;
        }

        public int getWifi() {
            return Wifi;
        }

        public void setWifi(int Wifi) {
            this.Wifi = Wifi;
        }

        public int getParking() {
            return Parking;
        }

        public void setParking(int Parking) {
            this.Parking = Parking;
        }

        public int getOldId() {
            return OldId;
        }

        public void setOldId(int OldId) {
            this.OldId = OldId;
        }

        public int getTea() {
            return Tea;
        }

        public void setTea(int Tea) {
            this.Tea = Tea;
        }

        public int getRoom() {
            return Room;
        }

        public void setRoom(int Room) {
            this.Room = Room;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public int getIsreturnMoney() {
            return isreturnMoney;
        }

        public void setIsreturnMoney(int isreturnMoney) {
            this.isreturnMoney = isreturnMoney;
        }

        public Object getProvinceCode() {
            return ProvinceCode;
        }

        public void setProvinceCode(Object ProvinceCode) {
            this.ProvinceCode = ProvinceCode;
        }

        public Object getCityCode() {
            return CityCode;
        }

        public void setCityCode(Object CityCode) {
            this.CityCode = CityCode;
        }

        public Object getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(Object AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getRegisteTime() {
            return RegisteTime;
        }

        /**
         * Sets only this nested RegisteTime. The outer DealerWinfo RegisteTime is a different
         * field and keeps its own value.
         */
        public void setRegisteTime(String RegisteTime) {
            this.RegisteTime = RegisteTime;
        }
    }
}
