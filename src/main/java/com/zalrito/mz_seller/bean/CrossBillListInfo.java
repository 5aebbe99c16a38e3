/*
 * Holds one charge line for a dealer: a category code and its text, a handling price, an order
 * number, a remark, a discount amount and the creation time as text, each with a getter and
 * setter.
 */
package com.zalrito.mz_seller.bean;

public class CrossBillListInfo {
    /**
     * ID : 2
     * DealerD : 470
     * Ctegory : 10
     * CtegoryText : 订单处理服务费
     * HandlePrice : 50
     * orderID : 20180806141655786
     * DiscountMoney : 50
     * CreateTime : 2018-08-06 14:16:55
     */

    private int ID;
    /**
     * Field names such as DealerD and Ctegory are used as they stand by their accessors.
     */
    private int DealerD;
    private int Ctegory;
    private String CtegoryText;
    /**
     * Prices are doubles; the sample has HandlePrice 50 and DiscountMoney 50 for category 10.
     */
    private double HandlePrice;
    /**
     * orderID is a long because the sample's 17-digit number exceeds the int maximum of
     * 2147483647.
     */
    private long orderID;
    /**
     * Remark has no key in the sample and stays null unless set.
     */
    private String Remark;
    private double DiscountMoney;
    private String CreateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getDealerD() {
        return DealerD;
    }

    public void setDealerD(int DealerD) {
        this.DealerD = DealerD;
    }

    public int getCtegory() {
        return Ctegory;
    }

    public void setCtegory(int Ctegory) {
        this.Ctegory = Ctegory;
    }

    public String getCtegoryText() {
        return CtegoryText;
    }

    public void setCtegoryText(String CtegoryText) {
        this.CtegoryText = CtegoryText;
    }

    public double getHandlePrice() {
        return HandlePrice;
    }

    public void setHandlePrice(double HandlePrice) {
        this.HandlePrice = HandlePrice;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
