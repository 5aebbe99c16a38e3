/*
 * Holds one cashier's id, name, phone and signboard as read from a reply; there are only getters,
 * so the values are fixed once filled.
 */
package com.zalrito.mz_seller.bean;

/**
 * 收银员
 */
public class CashierInfo {
    private int cashierId;
    private String cashierName;
    private String phone;
    private String signboard;

    public int getCashierId() {
        return cashierId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignboard() {
        return signboard;
    }
}
