/*
 * Wraps a state, a state code, an error message, an attachment and a nested ReturnDataBean in one
 * envelope; the nested bean carries the same three values as DealerPwd but is a distinct class, so
 * one cannot be passed where the other is expected.
 */
package com.zalrito.mz_seller.bean;

public class DealerPwdInfo {

    private int state;
    private int stateCode;
    private String errMsg;
    /**
     * getReturnData returns null until a value is set, so chaining a call on it before then throws
     * NullPointerException.
     */
    private ReturnDataBean ReturnData;
    /**
     * attach is Object and is stored as given; its runtime type is up to whoever sets it.
     */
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

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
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

    public static class ReturnDataBean {

        private int DealerID;
        private boolean HasDealPwd;
        private double SurplusMoney;

        public int getDealerID() {
            return DealerID;
        }

        public void setDealerID(int DealerID) {
            this.DealerID = DealerID;
        }

        public boolean isHasDealPwd() {
            return HasDealPwd;
        }

        public void setHasDealPwd(boolean HasDealPwd) {
            this.HasDealPwd = HasDealPwd;
        }

        public double getSurplusMoney() {
            return SurplusMoney;
        }

        public void setSurplusMoney(double SurplusMoney) {
            this.SurplusMoney = SurplusMoney;
        }
    }
}
