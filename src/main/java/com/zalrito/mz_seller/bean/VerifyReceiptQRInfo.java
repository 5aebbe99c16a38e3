/*
 * Wraps a response made of status fields, two loosely typed fields and a nested data block holding
 * two String lists, one per payment service. Every value is reached by a getter and setter that
 * store it without checks.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * 收款二维码
 */

public class VerifyReceiptQRInfo {

    /**
     * state : 1
     * stateCode : 200
     * errMsg : null
     * ReturnData : {"AliPayReceiptQR":[...],"WxPayReceiptQR":[...]}
     * attach : null
     */

    private int state;
    private int stateCode;
    /**
     * errMsg and attach are Object, so any type fits. The sample has both null, so callers need a
     * null and type check before use.
     */
    private Object errMsg;
    /**
     * ReturnData stays null until set, so getReturnData().getAliPayReceiptQR() throws
     * NullPointerException on a response without it.
     */
    private ReturnDataBean ReturnData;
    private Object attach;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public ReturnDataBean getReturnData() {
        return ReturnData;
    }

    public void setReturnData(ReturnDataBean ReturnData) {
        this.ReturnData = ReturnData;
    }

    public Object getAttach() {
        return attach;
    }

    public void setAttach(Object attach) {
        this.attach = attach;
    }

    /**
     * The getters return the stored lists themselves, so a caller who edits a returned list
     * changes the data held here. Either list may be null.
     */
    public static class ReturnDataBean {
        private List<String> AliPayReceiptQR;
        private List<String> WxPayReceiptQR;

        public List<String> getWxPayReceiptQR() {
            return WxPayReceiptQR;
        }

        public void setWxPayReceiptQR(List<String> WxPayReceiptQR) {
            this.WxPayReceiptQR = WxPayReceiptQR;
        }

        public List<String> getAliPayReceiptQR() {
            return AliPayReceiptQR;
        }

        public void setAliPayReceiptQR(List<String> AliPayReceiptQR) {
            this.AliPayReceiptQR = AliPayReceiptQR;
        }
    }
}
