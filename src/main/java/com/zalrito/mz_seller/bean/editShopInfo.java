/*
 * Carries one shop's full record as a flat set of private fields with public getters and setters:
 * location, category, contact, licence, identity, bank, Alipay, hours and facility fields. Nothing
 * is computed or validated; each setter stores its argument as given and each getter returns it
 * unchanged. Int fields start at 0 and String fields at null until set, so a reader cannot tell an
 * unset int from an explicit 0. Implementing Serializable lets a whole record be written out and
 * read back, for example as an Android Bundle or Intent extra.
 */
package com.zalrito.mz_seller.bean;

import java.io.Serializable;

/**
 * Every field is an int or a String, both serializable, so Java serialization writes the whole
 * object with no extra handling.
 */
public class editShopInfo implements Serializable {
    private int Id;
    /**
     * Distinct from the String field RecommendId further down: the two names differ only in letter
     * case. Each has its own accessor pair, getRecommendID/setRecommendID for this int and
     * getRecommendId/setRecommendId for the String.
     */
    private int RecommendID;
    private String Province;
    private String City;
    private String Area;
    /**
     * Stored as one String exactly as given; this class does no parsing or splitting of it.
     */
    private String LngLat;
    private String Detailaddress;
    private String Name;
    /**
     * Stored as an int, so an unset category reads as 0, the same as an explicit 0.
     */
    private int Category;
    private String Applyname;
    private String Phone;
    private String signboard;
    /**
     * Its accessors repeat the field name unchanged, so callers must use getServiceServicePhonePho
     * and setServiceServicePhonePho.
     */
    private String ServiceServicePhonePho;
    private String License;
    private String PIN_codes;
    private String Identcertificate;
    private String Identcertificate_tails;
    private String LoginPwd;
    private String RecommendId;
    /**
     * No range check is applied, so any int passed to setDealerType is kept as is.
     */
    private int DealerType;
    private String Logo;
    private String BankName;
    private String BankUserName;
    private String BankNum;
    private String AliPayNumber;

    private String DetailIntro;
    private String FoodserviceLicense;
    private String OtherQualifications;
    private String BusinessHours;
    private int DiscountId;
    /**
     * Wifi, Parking, Tea and Room are ints rather than booleans, so any integer can be stored;
     * nothing here limits them to particular values.
     */
    private int Wifi;
    private int Parking;
    private int Tea;
    private int Room;
    private String Source;
    private String DiscountName;
    private String MerchantName;
    /**
     * ProvinceCode, CityCode and AreaCode are Strings kept apart from Province, City and Area, so
     * setting one field never updates its counterpart.
     */
    private String ProvinceCode;
    private String CityCode;
    private String AreaCode;
    private String SecreteCode;
    private String NoPassContent;
    private int SecondCategory;

    public String getAliPayNumber() {
        return AliPayNumber;
    }

    public void setAliPayNumber(String aliPayNumber) {
        AliPayNumber = aliPayNumber;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public int getId() {
        return Id;
    }

    /**
     * No check is made on the id: zero or negative values are stored as given.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getRecommendID() {
        return RecommendID;
    }

    public void setRecommendID(int recommendID) {
        RecommendID = recommendID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getLngLat() {
        return LngLat;
    }

    public void setLngLat(String lngLat) {
        LngLat = lngLat;
    }

    public String getDetailaddress() {
        return Detailaddress;
    }

    public void setDetailaddress(String detailaddress) {
        Detailaddress = detailaddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getApplyname() {
        return Applyname;
    }

    public void setApplyname(String applyname) {
        Applyname = applyname;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getSignboard() {
        return signboard;
    }

    public void setSignboard(String signboard) {
        this.signboard = signboard;
    }

    public String getServiceServicePhonePho() {
        return ServiceServicePhonePho;
    }

    public void setServiceServicePhonePho(String ServiceServicePhonePho) {
        this.ServiceServicePhonePho = ServiceServicePhonePho;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        // The parameter has the same name as the field, so the this. qualifier is required;
        // without it the assignment would set the parameter to itself and leave the field null.
        this.License = License;
    }

    public String getPIN_codes() {
        return PIN_codes;
    }

    public void setPIN_codes(String PIN_codes) {
        // Like setLicense, the parameter here shadows the field, so this. is what makes the value
        // reach the object.
        this.PIN_codes = PIN_codes;
    }

    public String getIdentcertificate() {
        return Identcertificate;
    }

    public void setIdentcertificate(String identcertificate) {
        Identcertificate = identcertificate;
    }

    public String getIdentcertificate_tails() {
        return Identcertificate_tails;
    }

    public void setIdentcertificate_tails(String identcertificate_tails) {
        Identcertificate_tails = identcertificate_tails;
    }

    public int getDealerType() {
        return DealerType;
    }

    public void setDealerType(int dealerType) {
        DealerType = dealerType;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankUserName() {
        return BankUserName;
    }

    public void setBankUserName(String bankUserName) {
        BankUserName = bankUserName;
    }

    public String getBankNum() {
        return BankNum;
    }

    public void setBankNum(String bankNum) {
        BankNum = bankNum;
    }

    public String getDetailIntro() {
        return DetailIntro;
    }

    public void setDetailIntro(String detailIntro) {
        DetailIntro = detailIntro;
    }

    public String getLoginPwd() {
        return LoginPwd;
    }

    public void setLoginPwd(String LoginPwd) {
        // The parameter shadows the field here as well, so removing this. would silently drop the
        // value.
        this.LoginPwd = LoginPwd;
    }

    public String getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(String recommendId) {
        // Sets the String RecommendId, not the int RecommendID. Calling the wrong one of these two
        // near-identical setters leaves the intended field unchanged.
        RecommendId = recommendId;
    }

    public String getFoodserviceLicense() {
        return FoodserviceLicense;
    }

    public void setFoodserviceLicense(String foodserviceLicense) {
        FoodserviceLicense = foodserviceLicense;
    }

    public String getOtherQualifications() {
        return OtherQualifications;
    }

    public void setOtherQualifications(String otherQualifications) {
        OtherQualifications = otherQualifications;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String businessHours) {
        BusinessHours = businessHours;
    }

    public int getDiscountId() {
        return DiscountId;
    }

    public void setDiscountId(int discountId) {
        DiscountId = discountId;
    }

    public int getWifi() {
        return Wifi;
    }

    public void setWifi(int wifi) {
        Wifi = wifi;
    }

    public int getParking() {
        return Parking;
    }

    public void setParking(int parking) {
        Parking = parking;
    }

    public int getTea() {
        return Tea;
    }

    public void setTea(int tea) {
        Tea = tea;
    }

    public int getRoom() {
        return Room;
    }

    public void setRoom(int room) {
        Room = room;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getSecreteCode() {
        return SecreteCode;
    }

    public void setSecreteCode(String secreteCode) {
        SecreteCode = secreteCode;
    }

    public String getNoPassContent() {
        return NoPassContent;
    }

    public void setNoPassContent(String noPassContent) {
        NoPassContent = noPassContent;
    }

    public int getSecondCategory() {
        return SecondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        // No setter touches any other field. Related values such as Category and SecondCategory
        // must be set separately and are never checked against each other.
        SecondCategory = secondCategory;
    }
}
