/*
 * Holds one seller record as a flat set of private fields, each reached through a public getter
 * and setter that reads or stores the value with no check, conversion or copy. Fields typed int
 * start at 0 and String fields start at null. An unset number therefore can't be told apart from a
 * real zero, while unset text shows as null. Nothing in the class links one field to another, so
 * callers may set any subset of fields in any order, and a setter never changes a second field.
 */
package com.zalrito.mz_seller.bean;

/**
 * 查询卖家信息
 */

public class QueryPyDealerInfo {

    /**
     * DealerID : 1
     * CustomerID : 2
     * RecommendID : 3
     * SecreteCode : 4
     * DealerName : 5
     * MerchantName : 6
     * SignBoard : 7
     * DetailIntro : 8
     * Phone : 9
     * ServicePhone : 10
     * Password : 11
     * ProvinceName : 12
     * ProvinceCode : 13
     * CityName : 14
     * CityCode : 15
     * AreaName : 16
     * AreaCode : 17
     * DetailAddr : 18
     * LngLat : 19
     * Category : 20
     * SecondCategory : 21
     * ThreeCategory : 22
     * ContactName : 23
     * ContactPhone : 24
     * ContactEmail : 25
     * PINcodes : 26
     * AliPay : 27
     * WeChat : 28
     * wechatImg : 29
     * alipay_ReceiptQR : 30
     * wxpay_ReceiptQR : 31
     * FoodserviceLicense : 32
     * OtherQualifications : 33
     * BusinessHours : 34
     * DiscountId : 35
     * Wifi : 36
     * Parking : 37
     * Tea : 38
     * Room : 39
     * Source : 40
     * Score : 41
     * License : 42
     * Identcertificate : 43
     * Identcertificatetails : 44
     * bankcard_face_photo : 45
     * bankcard_back_photo : 46
     * handheld_idcard_face_photo : 47
     * IDCard_Signboard : 48
     * shop_scene_pic : 49
     * BankUserName : 50
     * BankNum : 51
     * BankBranch : 52
     * bankcity : 53
     * bankLicence : 54
     * Sign : 55
     * PhoneVarifyCode : 56
     */

    private String PhoneVarifyCode;
    /**
     * The three id fields are int, so they hold only whole numbers within the int range and read 0
     * until a setter runs. An id that was never set looks the same as an id of 0.
     */
    private int DealerID;
    private int CustomerID;
    private int RecommendID;
    /**
     * From here through LngLat every field is a String stored exactly as given. The class keeps no
     * format rule, length limit or trimming for names, phone numbers or the password, and each
     * setter accepts null.
     */
    private String SecreteCode;
    private String DealerName;
    private String MerchantName;
    private String SignBoard;
    private String DetailIntro;
    private String Phone;
    private String ServicePhone;
    private String Password;
    /**
     * Place data comes in name and code pairs for province, city and area. The two halves of a
     * pair are separate fields with no rule tying them, so setting a name leaves its code as it
     * was, and the reverse.
     */
    private String ProvinceName;
    private String ProvinceCode;
    private String CityName;
    private String CityCode;
    private String AreaName;
    private String AreaCode;
    private String DetailAddr;
    /**
     * LngLat is one String, not two numbers, and this class does no splitting or parsing of it, so
     * the whole text passes through unchanged.
     */
    private String LngLat;
    /**
     * The three category levels are int, so a missing level reads 0 rather than null. Nothing here
     * checks that a second or third level fits under the first.
     */
    private int Category;
    private int SecondCategory;
    private int ThreeCategory;
    private String ContactName;
    private String ContactPhone;
    private String ContactEmail;
    private String PINcodes;
    /**
     * AliPay, WeChat, wechatImg and the two receipt QR fields are independent Strings. Setting one
     * never touches another, so keeping them consistent is up to whoever fills the object.
     */
    private String AliPay;
    private String WeChat;
    private String wechatImg;
    private String alipay_ReceiptQR;
    private String wxpay_ReceiptQR;
    private String FoodserviceLicense;
    private String OtherQualifications;
    private String BusinessHours;
    /**
     * DiscountId and the four fields Wifi, Parking, Tea and Room are int. The class gives no
     * meaning or range for their values, so any int, negatives included, is stored as is.
     */
    private int DiscountId;
    private int Wifi;
    private int Parking;
    private int Tea;
    private int Room;
    /**
     * Source and Score are int as well, so only a whole number can be set; any fractional part
     * must be dropped before the value reaches the setter.
     */
    private int Source;
    private int Score;
    /**
     * The licence, certificate and photo fields that follow are Strings. The class stores whatever
     * text it is given and does not load, open or check any image.
     */
    private String License;
    private String Identcertificate;
    private String Identcertificatetails;
    private String bankcard_face_photo;
    private String bankcard_back_photo;
    private String handheld_idcard_face_photo;
    private String IDCard_Signboard;
    private String shop_scene_pic;
    /**
     * Bank details are four independent Strings. BankNum is text rather than a number, so leading
     * zeros and any spacing are kept exactly as set.
     */
    private String BankUserName;
    private String BankNum;
    private String BankBranch;
    private String bankcity;
    private String bankLicence;
    /**
     * Sign is the last field declared, but PhoneVarifyCode, declared first, has its accessors at
     * the very end. Declaration order and accessor order differ, so match fields and accessors by
     * name when adding or removing one.
     */
    private String Sign;

    /**
     * Each getter returns its field directly and each setter overwrites it. For String fields the
     * caller and this object share one reference, and since a String cannot change, that sharing
     * never alters the stored value.
     */
    public int getDealerID() {
        return DealerID;
    }

    /**
     * Setter parameters reuse the field name, so the this prefix is what directs the value to the
     * field. Without it the assignment would only change the parameter and the field would stay at
     * its default.
     */
    public void setDealerID(int DealerID) {
        this.DealerID = DealerID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public int getRecommendID() {
        return RecommendID;
    }

    public void setRecommendID(int RecommendID) {
        this.RecommendID = RecommendID;
    }

    /**
     * SecreteCode is returned exactly as stored; this class applies no masking or encoding on read
     * or write.
     */
    public String getSecreteCode() {
        return SecreteCode;
    }

    public void setSecreteCode(String SecreteCode) {
        this.SecreteCode = SecreteCode;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String DealerName) {
        this.DealerName = DealerName;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public String getSignBoard() {
        return SignBoard;
    }

    public void setSignBoard(String SignBoard) {
        this.SignBoard = SignBoard;
    }

    public String getDetailIntro() {
        return DetailIntro;
    }

    public void setDetailIntro(String DetailIntro) {
        this.DetailIntro = DetailIntro;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String ServicePhone) {
        this.ServicePhone = ServicePhone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getDetailAddr() {
        return DetailAddr;
    }

    public void setDetailAddr(String DetailAddr) {
        this.DetailAddr = DetailAddr;
    }

    public String getLngLat() {
        return LngLat;
    }

    public void setLngLat(String LngLat) {
        this.LngLat = LngLat;
    }

    /**
     * getCategory returns 0 both when the field was never set and when 0 was set on purpose, and
     * nothing in this class can tell those two cases apart.
     */
    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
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

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String ContactEmail) {
        this.ContactEmail = ContactEmail;
    }

    /**
     * PINcodes is held as one String; the class keeps no list and does no splitting of it.
     */
    public String getPINcodes() {
        return PINcodes;
    }

    public void setPINcodes(String PINcodes) {
        this.PINcodes = PINcodes;
    }

    public String getAliPay() {
        return AliPay;
    }

    public void setAliPay(String AliPay) {
        this.AliPay = AliPay;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String WeChat) {
        this.WeChat = WeChat;
    }

    /**
     * The field wechatImg starts lower case, while its accessors capitalise it in the get and set
     * pattern. Both accessor names and the field must change together if the field is renamed.
     */
    public String getWechatImg() {
        return wechatImg;
    }

    public void setWechatImg(String wechatImg) {
        this.wechatImg = wechatImg;
    }

    /**
     * Names with underscores keep them in the accessors, as in getAlipay_ReceiptQR, so each getter
     * and setter pair stays spelled in step with its field.
     */
    public String getAlipay_ReceiptQR() {
        return alipay_ReceiptQR;
    }

    public void setAlipay_ReceiptQR(String alipay_ReceiptQR) {
        this.alipay_ReceiptQR = alipay_ReceiptQR;
    }

    public String getWxpay_ReceiptQR() {
        return wxpay_ReceiptQR;
    }

    public void setWxpay_ReceiptQR(String wxpay_ReceiptQR) {
        this.wxpay_ReceiptQR = wxpay_ReceiptQR;
    }

    public String getFoodserviceLicense() {
        return FoodserviceLicense;
    }

    public void setFoodserviceLicense(String FoodserviceLicense) {
        this.FoodserviceLicense = FoodserviceLicense;
    }

    public String getOtherQualifications() {
        return OtherQualifications;
    }

    public void setOtherQualifications(String OtherQualifications) {
        this.OtherQualifications = OtherQualifications;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String BusinessHours) {
        this.BusinessHours = BusinessHours;
    }

    public int getDiscountId() {
        return DiscountId;
    }

    public void setDiscountId(int DiscountId) {
        this.DiscountId = DiscountId;
    }

    /**
     * Wifi and its three neighbours return the raw int, and this class attaches no meaning to any
     * particular value.
     */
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

    public int getSource() {
        return Source;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    /**
     * Score comes back as a whole number in the int range, with 0 also standing for a score that
     * was never set.
     */
    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public String getIdentcertificate() {
        return Identcertificate;
    }

    public void setIdentcertificate(String Identcertificate) {
        this.Identcertificate = Identcertificate;
    }

    public String getIdentcertificatetails() {
        return Identcertificatetails;
    }

    public void setIdentcertificatetails(String Identcertificatetails) {
        this.Identcertificatetails = Identcertificatetails;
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

    public String getIDCard_Signboard() {
        return IDCard_Signboard;
    }

    public void setIDCard_Signboard(String IDCard_Signboard) {
        this.IDCard_Signboard = IDCard_Signboard;
    }

    public String getShop_scene_pic() {
        return shop_scene_pic;
    }

    public void setShop_scene_pic(String shop_scene_pic) {
        this.shop_scene_pic = shop_scene_pic;
    }

    public String getBankUserName() {
        return BankUserName;
    }

    public void setBankUserName(String BankUserName) {
        this.BankUserName = BankUserName;
    }

    /**
     * BankNum comes back as the exact String that was set, with any spaces or leading zeros
     * intact.
     */
    public String getBankNum() {
        return BankNum;
    }

    public void setBankNum(String BankNum) {
        this.BankNum = BankNum;
    }

    public String getBankBranch() {
        return BankBranch;
    }

    public void setBankBranch(String BankBranch) {
        this.BankBranch = BankBranch;
    }

    /**
     * bankcity keeps a lower case first letter in the field, while the accessors read getBankcity
     * and setBankcity.
     */
    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBankLicence() {
        return bankLicence;
    }

    public void setBankLicence(String bankLicence) {
        this.bankLicence = bankLicence;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    /**
     * The field behind these accessors is declared before DealerID. getPhoneVarifyCode returns
     * null until setPhoneVarifyCode has run.
     */
    public String getPhoneVarifyCode() {
        return PhoneVarifyCode;
    }

    public void setPhoneVarifyCode(String PhoneVarifyCode) {
        this.PhoneVarifyCode = PhoneVarifyCode;
    }
}
