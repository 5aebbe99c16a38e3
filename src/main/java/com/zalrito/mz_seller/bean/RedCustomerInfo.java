/*
 * Holds one record of a buyer receiving a red packet from a seller, as private fields with plain
 * getters and setters that store values without checks.
 */
package com.zalrito.mz_seller.bean;

/**
 *收到红包的买家
 */

public class RedCustomerInfo {
    private int recordId;//记录Id
    private int customerId;//买家Id
    private String customerName;//买家名称
    private int dealerId;//卖家Id
    /**
     * addTime is kept as a String, so the class does no date parsing and the text format is
     * whatever was set.
     */
    private String addTime;//领取时间
    /**
     * receiveMoney is a double, so an amount such as 0.1 is held as the nearest binary fraction,
     * and summing many amounts can drift slightly.
     */
    private double receiveMoney;//领取金额
    /**
     * customerPic has no note of its own. Like the other Strings, it starts as null and is stored
     * as given.
     */
    private String customerPic;
    private int packetId;//红包Id

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getCustomerPic() {
        return customerPic;
    }

    public void setCustomerPic(String customerPic) {
        this.customerPic = customerPic;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }
}
