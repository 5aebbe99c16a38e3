/*
 * Holds a dealer id, a flag for whether a deal password exists, and a surplus amount, with the
 * same three fields as DealerPwdInfo.ReturnDataBean but as a separate type.
 */
package com.zalrito.mz_seller.bean;

public class DealerPwd {
    private int DealerID;
    private boolean HasDealPwd;
    private double SurplusMoney;

    public int getDealerID() {
        return DealerID;
    }

    public void setDealerID(int dealerID) {
        DealerID = dealerID;
    }

    public boolean isHasDealPwd() {
        return HasDealPwd;
    }

    public void setHasDealPwd(boolean hasDealPwd) {
        HasDealPwd = hasDealPwd;
    }

    public double getSurplusMoney() {
        return SurplusMoney;
    }

    public void setSurplusMoney(double surplusMoney) {
        SurplusMoney = surplusMoney;
    }
}
