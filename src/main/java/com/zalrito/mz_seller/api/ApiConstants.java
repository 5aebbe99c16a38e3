/*
 * Holds the fixed base addresses and path segments that request URLs are built from, and maps a
 * HostType code to its base address. getHost switches on the code and returns the matching
 * constant.
 */
package com.zalrito.mz_seller.api;

/**
 * 地址全部写于此处
 */
public class ApiConstants {
    public static final String WXKEYTHREE = "YOUR_WX_KEY_PART";
    public static final String ADMIN = "Admin/Api/";

    /**
     * Each path segment ends with a slash, so it can be joined straight after a base address.
     */
    public static final String NEARSHOP = "Shop/Api/";
    //其它各类优惠
    public static final String COUPONS = "coupons/";
    public static final String PHYSICALDEALER = "PhysicalDealer/";
    //消息推送
    public static final String PUSH_MSG = "PushMessage/";



    public static final String DEALER = "dealer/";
    public static final String MZ_FORMAL_URL = "https://app.seller-main.example/MZ/";
    public static final String MZ_OFFLINE_INNER = "https://offline.seller-inner.example/";
    public static final String TEST_JAVA_PAY_ONE = "https://pay-one.example/";
    public static final String FORMAL_JAVA_PAY_ = "https://api-gateway.example:8089/";
    public static final String FORMAL_JAVA_PAY_TWO = "https://pay-two.example/";


    /**
     * Each HostType code returns the constant with the same name. For example,
     * HostType.MZ_OFFLINE_INNER (3) gives MZ_OFFLINE_INNER. Any other value matches no case, and
     * the method returns the empty string it started with.
     */
    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.TEST_JAVA_PAY_ONE:
                host = TEST_JAVA_PAY_ONE;
                break;
            case HostType.MZ_FORMAL_URL:
                host = MZ_FORMAL_URL;
                break;
            case HostType.MZ_OFFLINE_INNER:
                host = MZ_OFFLINE_INNER;
                break;
            case HostType.FORMAL_JAVA_PAY_TWO:
                host = FORMAL_JAVA_PAY_TWO;
                break;
            case HostType.FORMAL_JAVA_PAY_:
                host = FORMAL_JAVA_PAY_;
                break;
        }
        return host;
    }
}
