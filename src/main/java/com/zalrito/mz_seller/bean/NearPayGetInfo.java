/*
 * Holds two strings, an ID and a pay service code, each stored and returned by a plain setter and
 * getter with no checks.
 */
package com.zalrito.mz_seller.bean;

public class NearPayGetInfo {

    private String ID;
    private String PayServiceCode;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPayServiceCode() {
        return PayServiceCode;
    }

    public void setPayServiceCode(String PayServiceCode) {
        this.PayServiceCode = PayServiceCode;
    }
}
