package com.zalrito.mz_seller.bean;

/**
 * WeChat user info; only the openid is used.
 */
public class WXPersonInfo {
    /**
     * Other keys in the WeChat reply are not modelled and are dropped.
     */
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
