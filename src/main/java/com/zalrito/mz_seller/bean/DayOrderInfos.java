/*
 * Stores a flat record of ids, a buyer nickname and image, several amounts, a payment way, a code,
 * a commodity name and two time strings, as a mutable bean with a plain getter and setter per
 * field and no logic between fields.
 */
package com.zalrito.mz_seller.bean;

/**
 * Nothing here derives one amount from another: totalprice, paymoney, customercouponmoney,
 * dealerDiscount and merchantamount are each set on their own, so any sum among them holds only if
 * the code that fills the bean keeps it.
 */
public class DayOrderInfos {
    private int dealerid;
    private int customerid;
    /**
     * settledate and paytime are raw strings that nothing here parses, so their format is whatever
     * the setter was given.
     */
    private String settledate;
    private String nickname;
    private String headimg;
    /**
     * Amounts are binary doubles, so adding them can drift: 0.1 + 0.2 gives 0.30000000000000004
     * rather than 0.3.
     */
    private double totalprice;
    /**
     * payway is an int with no range check; like the id fields, it reads 0 when never set, which
     * looks the same as an explicit 0.
     */
    private int payway;
    private String code;
    private String paytime;
    private double merchantamount;//对商家成交金额
    private String commodityname;
    private double customercouponmoney;
    private double dealerDiscount;
    private double paymoney;

    public int getDealerid() {
        return dealerid;
    }

    public void setDealerid(int dealerid) {
        this.dealerid = dealerid;
    }

    public int getCustomerid() {
        return customerid;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public String getSettledate() {
        return settledate;
    }

    public void setSettledate(String settledate) {
        this.settledate = settledate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public double getMerchantamount() {
        return merchantamount;
    }

    public void setMerchantamount(double merchantamount) {
        this.merchantamount = merchantamount;
    }

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public double getCustomercouponmoney() {
        return customercouponmoney;
    }

    public void setCustomercouponmoney(double customercouponmoney) {
        this.customercouponmoney = customercouponmoney;
    }

    public double getDealerDiscount() {
        return dealerDiscount;
    }

    public void setDealerDiscount(double dealerDiscount) {
        this.dealerDiscount = dealerDiscount;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }
}
