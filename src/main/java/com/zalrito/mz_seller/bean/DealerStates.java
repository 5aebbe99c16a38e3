/*
 * Carries the same state, code, message and attach fields as DealerPwdInfo, but its ReturnData is
 * a plain int.
 */
package com.zalrito.mz_seller.bean;

public class DealerStates {

    private int state;
    private int stateCode;
    private String errMsg;
    /**
     * As a primitive int, ReturnData reads 0 when never set, so an unset value and a real 0 look
     * the same.
     */
    private int ReturnData;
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

    public int getReturnData() {
        return ReturnData;
    }

    public void setReturnData(int ReturnData) {
        this.ReturnData = ReturnData;
    }

    public Object getAttach() {
        return attach;
    }

    public void setAttach(Object attach) {
        this.attach = attach;
    }
}
