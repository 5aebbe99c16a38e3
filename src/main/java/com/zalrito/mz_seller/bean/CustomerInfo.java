/*
 * Carries only a customer's phone number, read-only once filled.
 */
package com.zalrito.mz_seller.bean;

/**
 * 用户详情
 */
public class CustomerInfo {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
