/*
 * Holds the values returned for starting an in-app payment: four loosely typed WeChat app-pay
 * values and one Alipay string. Each value is reached only through a plain getter and setter.
 */
package com.zalrito.mz_seller.bean;

//微信app支付参数
public class VipPayGetInfo {
    /**
     * Typed as Object, so callers must convert these four values themselves before passing them
     * on; any of them that is never set stays null.
     */
    private Object WxAppPprepay_id;
    private Object WxAppNonce_str;
    private Object WxAppTimeStamp;
    private Object WxAppPaySign;
    private String AliPayStr;

    public Object getWxAppPprepay_id() {
        return WxAppPprepay_id;
    }

    public void setWxAppPprepay_id(Object wxAppPprepay_id) {
        WxAppPprepay_id = wxAppPprepay_id;
    }

    public Object getWxAppNonce_str() {
        return WxAppNonce_str;
    }

    public void setWxAppNonce_str(Object wxAppNonce_str) {
        WxAppNonce_str = wxAppNonce_str;
    }

    public Object getWxAppTimeStamp() {
        return WxAppTimeStamp;
    }

    public void setWxAppTimeStamp(Object wxAppTimeStamp) {
        WxAppTimeStamp = wxAppTimeStamp;
    }

    public Object getWxAppPaySign() {
        return WxAppPaySign;
    }

    public void setWxAppPaySign(Object wxAppPaySign) {
        WxAppPaySign = wxAppPaySign;
    }

    public String getAliPayStr() {
        return AliPayStr;
    }

    public void setAliPayStr(String aliPayStr) {
        AliPayStr = aliPayStr;
    }
}
