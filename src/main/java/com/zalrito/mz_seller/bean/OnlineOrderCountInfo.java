/*
 * Pairs a dealer id with an order count as two int fields, both 0 until their setters are called.
 */
package com.zalrito.mz_seller.bean;

public class OnlineOrderCountInfo {
    private int dealerId;
    private int countOrder;

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public int getCountOrder() {
        return countOrder;
    }

    public void setCountOrder(int countOrder) {
        this.countOrder = countOrder;
    }
}
