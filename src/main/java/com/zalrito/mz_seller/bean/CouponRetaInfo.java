package com.zalrito.mz_seller.bean;

/**
 * Coupon fee rate option, as a fraction.
 */
public class CouponRetaInfo {
    /**
     * 0.05 means 5%, so on 100.00 the fee is 5.00.
     */
    private double rate;

    public double getRate() {
        return rate;
    }
}
