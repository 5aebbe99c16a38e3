/*
 * Detail of one league dealer: basic shop fields plus two nested blocks, one of in-store services
 * and one of the coupon offered, each read through getters.
 */
package com.zalrito.mz_seller.bean;

/**
 * League dealer detail. discount is the rebate in percent.
 */
public class ShopdetailInfo {
    private String name;
    private String logo;
    private String signboard;
    private String area;
    private String detailaddress;
    /**
     * lat and lng are strings; parse them before any map use, and note that Double.parseDouble
     * throws NumberFormatException on empty or malformed text.
     */
    private String lat;
    private String lng;
    /**
     * Whole percent as an int, e.g. 10 means a 10% rebate.
     */
    private int discount;
    private String phone;
    /**
     * Either nested block may be null if the reply omits it, so check before reading its fields.
     */
    private DownShopBean downShop;
    private DealerCouponsBean dealerCoupons;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSignboard() {
        return signboard;
    }

    public String getArea() {
        return area;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getDiscount() {
        return discount;
    }

    public String getPhone() {
        return phone;
    }

    public DownShopBean getDownShop() {
        return downShop;
    }

    public DealerCouponsBean getDealerCoupons() {
        return dealerCoupons;
    }

    /**
     * score runs 0-100; the services are 0 when not offered.
     */
    public static class DownShopBean {
        /**
         * To show this score out of 5, divide by 20, e.g. 90 gives 4.5.
         */
        private double score;
        private String businesshours;
        /**
         * The service fields are ints; treat any nonzero value as offered.
         */
        private int wifi;
        private int parking;
        private int room;
        private int tea;

        public double getScore() {
            return score;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public int getWifi() {
            return wifi;
        }

        public int getParking() {
            return parking;
        }

        public int getRoom() {
            return room;
        }

        public int getTea() {
            return tea;
        }
    }

    /**
     * The coupon offered to this dealer when allying.
     */
    public static class DealerCouponsBean {
        private int usecondition;
        private int pullnum;
        /**
         * The validity dates are kept as server text, not parsed.
         */
        private String starttime;
        private String endtime;

        public int getUsecondition() {
            return usecondition;
        }

        public int getPullnum() {
            return pullnum;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
