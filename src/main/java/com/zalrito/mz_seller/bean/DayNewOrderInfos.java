/*
 * Holds one order for a dealer's daily list: who paid, how and when, the amounts involved, the
 * product name, status codes, refund state and order type. Every field is only stored and
 * returned; none is computed from the others. The sample fills every field except nickname.
 */
package com.zalrito.mz_seller.bean;

public class DayNewOrderInfos {

    /**
     * dealerid : 381
     * customerid : 184
     * settledate : null
     * headimg : null
     * payway : 1
     * code : 1591180067149523
     * paytime : 2015-10-30 13:36:57
     * merchantamount : 3.4
     * commodityname : 增值服务费
     * paystatus : 1
     * orderstatus : 1
     * customercouponmoney : 0
     * dealerDiscount : 69.506
     * totalprice : 70
     * paymoney : 3.4
     * refundState : 0
     * orderType : 8
     * integralbuy : 0
     * spuId : null
     */

    private int dealerid;
    /**
     * customerid identifies the buyer; nickname and headimg describe them and may be null, as
     * headimg is in the sample.
     */
    private int customerid;
    /**
     * settledate is text and is null in the sample, so it stays null until set.
     */
    private String settledate;
    private String nickname;
    private String headimg;
    /**
     * payway, paystatus and orderstatus are numeric codes, each 1 in the sample; no mapping to
     * their meaning is kept here.
     */
    private int payway;
    /**
     * code is a String; the sample's 16-digit order code would not fit in an int.
     */
    private String code;
    private String paytime;
    /**
     * Money values are doubles. In the sample, totalprice is 70, paymoney and merchantamount are
     * both 3.4, dealerDiscount is 69.506 and customercouponmoney is 0.
     */
    private double merchantamount;
    private String commodityname;
    private int paystatus;
    private int orderstatus;
    private double customercouponmoney;
    private double dealerDiscount;
    private double totalprice;
    private double paymoney;

    /**
     * refundState and orderType default to 0 until set; the sample has refund state 0 and order
     * type 8.
     */
    private int refundState;

    private int orderType;

    /**
     * integralbuy is a double, 0 in the sample.
     */
    private double integralbuy;

    /**
     * spuId is typed Object because the sample only shows null, so callers need to cast whatever
     * is set.
     */
    private Object spuId;

    public Object getSpuId() {
        return spuId;
    }

    public void setSpuId(Object spuId) {
        this.spuId = spuId;
    }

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

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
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

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getIntegralbuy() {
        return integralbuy;
    }

    public void setIntegralbuy(double integralbuy) {
        this.integralbuy = integralbuy;
    }
}
