/*
 * Holds the extra content carried by a notification, centred on one order and one commodity, as
 * private fields with getters and setters that store values without checks. The id, status and
 * count fields are int and read 0 until set, while text fields read null. Each setter changes only
 * its own field, so a partly filled notification is possible.
 */
package com.zalrito.mz_seller.bean;

/**
 * 通知
 */

public class SysNotiAppendContent {

    /**
     * CommodityNum : 1
     * TotalPrice : 0
     */

    private int OrderID;
    private int Orderstatus;
    private int CustomerID;
    private int DealerID;
    private int CommodityID;
    private String commodityName;
    private String commodityImg;
    /**
     * CommodityNum and TotalPrice are set separately. Nothing here multiplies a unit price by the
     * count, so the total is whatever value was stored.
     */
    private int CommodityNum;
    /**
     * TotalPrice is a double, so a value like 19.9 is kept as the nearest binary fraction, and
     * display code must round it.
     */
    private double TotalPrice;
    /**
     * where is a legal Java field name. Its setter uses this.where because the parameter shares
     * the name.
     */
    private String where;
    /**
     * Category is a String here, whereas the seller record stores its category as int, so moving a
     * value between the two needs a conversion.
     */
    private String Category;
    private String commoditySKU;

    public String getCategory() {
        return Category;
    }

    /**
     * Setters with a lower case parameter, such as setCategory, assign without this because the
     * upper case field is not hidden by the parameter.
     */
    public void setCategory(String category) {
        Category = category;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getOrderstatus() {
        return Orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        Orderstatus = orderstatus;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public int getDealerID() {
        return DealerID;
    }

    public void setDealerID(int dealerID) {
        DealerID = dealerID;
    }

    public int getCommodityID() {
        return CommodityID;
    }

    public void setCommodityID(int commodityID) {
        CommodityID = commodityID;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public int getCommodityNum() {
        return CommodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        CommodityNum = commodityNum;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCommoditySKU() {
        return commoditySKU;
    }

    public void setCommoditySKU(String commoditySKU) {
        this.commoditySKU = commoditySKU;
    }
}
