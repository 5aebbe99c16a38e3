/*
 * Stores a dealer profile as one mutable bean: identity, status codes with their texts, address
 * and coordinates, contact and licence strings, money totals, payout account details, counters, a
 * nested DownShopBean and a list of items. Every field has a plain getter and setter, and no
 * method reads or changes any other field, so paired values such as a code and its text agree only
 * if callers set both. The class extends BaseRespose typed with itself and, like its nested type,
 * is Serializable, which limits what may be kept in its Object and List fields.
 */
package com.zalrito.mz_seller.bean;

import com.zalrito.mz_seller.base.basebean.BaseRespose;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID the runtime computes one from the class's structure, so
 * adding, removing or retyping a field makes instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class DealerInfo extends BaseRespose<DealerInfo> implements Serializable {

    /**
     * Field names keep their mixed capitalisation and carry no mapping annotations, so anything
     * that binds data by field name depends on these exact spellings; a renamed field would
     * quietly stay at its default of 0, 0.0 or null.
     */
    private int ID;
    /**
     * Statu and StatuText are stored apart: setStatu does not touch StatuText, so the text shows
     * whatever was last set, even for a different code. The same holds for ishot, Participate and
     * DealerType with their Text fields.
     */
    private int Statu;
    private String StatuText;
    private String Name;
    private String DetailIntro;
    private String Logo;
    private String signboard;
    /**
     * Category, SecondCategory and ThreeCategory are three independent ints; nothing checks them
     * against one another, and each reads 0 until set.
     */
    private int Category;
    private String Province;
    private String City;
    private String Area;
    /**
     * LngLat is one string that no code here splits into numbers, so its separator and order are
     * whatever the writer used.
     */
    private String LngLat;
    private String Detailaddress;
    private String Phone;
    private String LoginPwd;
    private String Applyname;
    private String Identcertificate;
    private String Identcertificate_tails;
    private String License;
    /**
     * These four amounts are independent doubles that no method relates to one another; a double
     * cannot hold most decimal fractions exactly, for example 0.1 is stored as a nearby binary
     * value.
     */
    private double AccumulativeMadeMoney;
    private double SurplusMoney;
    private double AccumulativeExtractMoney;
    private double LimitedPrice;
    /**
     * RecommendID is a bare int; 0 is both the default and a possible stored value, so the two
     * cannot be told apart here.
     */
    private int RecommendID;
    private String BankName;
    /**
     * Object fields accept any value: reading one needs a runtime type check before a cast, since
     * a wrong cast throws ClassCastException, and serializing the bean throws
     * NotSerializableException if one holds a non-serializable object.
     */
    private Object BankBranch;
    private Object BankUserName;
    private String BankNum;
    private String ServicePhone;
    /**
     * WeChat, AliPay and QQ follow the Object rule above, while AliPayNumber, WxPayOpenid,
     * AliPayName and WxPayName below are separate String fields that these do not feed.
     */
    private Object WeChat;
    private Object AliPay;
    private Object QQ;
    /**
     * nopass and NoPassContent are two separate Strings; setting one leaves the other unchanged.
     */
    private String nopass;
    /**
     * AutoReceiptDay, HomeIndex and DailyStore are ints stored as given, with no range check, so
     * negative values are kept.
     */
    private int AutoReceiptDay;
    private int HomeIndex;
    private int ishot;
    private String ishotText;
    private int DailyStore;
    private int Participate;
    private String ParticipateText;
    private String QrCode;
    /**
     * Bind_CustomerID and CustomerID are distinct fields; nothing copies one into the other.
     */
    private int Bind_CustomerID;
    private Object DealPwd;
    /**
     * RegisteTime is kept as the raw string passed in; it is neither parsed nor checked.
     */
    private String RegisteTime;
    /**
     * DealerCount and the counters below are ints: they read 0 until set, and adding one to
     * 2147483647 wraps to -2147483648.
     */
    private int DealerCount;
    private int nopaynum;// 未支付交易数量
    private int ispaynum;//完成交易数量
    private int clickConunt;//点击量
    private int DealerType;
    private String DealerTypeText;
    /**
     * distance is Object, so a numeric value arrives as whatever type was stored; arithmetic needs
     * a Number check or cast first, and the value may be null.
     */
    private Object distance;
    private String PIN_codes;
    private double BZ_Money;
    /**
     * _DownShop is null until set; get_DownShop returns the stored object itself, so changes made
     * through the returned reference are seen by this bean.
     */
    private DownShopBean _DownShop;
    /**
     * AnnualFee here and AnnualFee in DownShopBean are separate fields; setting one leaves the
     * other as it was. The same applies to FoodserviceLicense and OtherQualifications.
     */
    private double AnnualFee;
    private int SecondCategory;
    private int ThreeCategory;
    private String AliPayNumber;//商户支付宝账号
    private String WxPayOpenid; //微信OpenID
    private String AliPayName;//支付宝收款人名称
    private String WxPayName;//微信收款人名称
    private Object FoodserviceLicense;
    private Object OtherQualifications;
    private String NoPassContent;
    private int CustomerID;
    /**
     * List<?> lets callers read elements only as Object and add nothing but null through this
     * type.
     */
    private List<?> Commoditys;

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

    public Object getBankUserName() {
        return BankUserName;
    }

    public void setBankUserName(Object BankUserName) {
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

    public Object getAliPay() {
        return AliPay;
    }

    public void setAliPay(Object AliPay) {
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

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean's
     * contents.
     */
    public List<?> getCommoditys() {
        return Commoditys;
    }

    /**
     * Keeps the caller's list reference as given, null included, so later changes the caller makes
     * to that list show up here.
     */
    public void setCommoditys(List<?> Commoditys) {
        this.Commoditys = Commoditys;
    }

    /**
     * Static nested type, so it can be built without a DealerInfo instance. It is
     * Serializable, so a DealerInfo whose _DownShop is non-null can be serialized.
     */
    public static class DownShopBean implements Serializable {

        /**
         * ID and RecommendId here are separate from the outer bean's ID and RecommendID, which
         * differ in the case of the last letter; nothing copies between them.
         */
        private int ID;
        private int RecommendId;
        private Object FoodserviceLicense;
        private Object OtherQualifications;
        /**
         * AnnualFee is a binary double, so a fee such as 0.1 is held only approximately.
         */
        private double AnnualFee;
        /**
         * PaymentMethod, Tag, Wifi, Parking, Tea, Room and isreturnMoney are ints stored without
         * range checks, so any value, negative ones included, is kept as given.
         */
        private int PaymentMethod;
        /**
         * BusinessHours, FoodserviceLicense and OtherQualifications are Object; because
         * DownShopBean is Serializable and sits inside the outer bean, a non-serializable value in
         * any of them makes serializing the outer bean throw NotSerializableException.
         */
        private Object BusinessHours;
        private int DiscountId;
        private int Tag;
        private int Wifi;
        private int Parking;
        /**
         * OldId is only stored; nothing here links it to ID.
         */
        private int OldId;
        private int Tea;
        private int Room;
        /**
         * ViewCount and Score are ints; incrementing past 2147483647 wraps to a negative number,
         * and both read 0 until set.
         */
        private int ViewCount;
        private int Score;
        private int isreturnMoney;
        private int Source;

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

        public int getIsreturnMoney() {
            return isreturnMoney;
        }

        public void setIsreturnMoney(int isreturnMoney) {
            this.isreturnMoney = isreturnMoney;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }
    }
}
