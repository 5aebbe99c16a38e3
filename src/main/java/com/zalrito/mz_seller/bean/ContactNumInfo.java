/*
 * Holds one service reply: a state, a numeric state code, an error message, a return-data string
 * and an untyped attachment, each with a getter and setter.
 */
package com.zalrito.mz_seller.bean;

public class ContactNumInfo {

    /**
     * state : 1
     * stateCode : 3000
     * errMsg : 成功
     * attach : null
     */

    private int state;
    /**
     * The sample pairs state 1 with stateCode 3000 and errMsg 成功.
     */
    private int stateCode;
    private String errMsg;
    /**
     * ReturnData has no key in the sample and starts null; its capitalised name carries through to
     * the getter and setter.
     */
    private String ReturnData;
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

    public String getReturnData() {
        return ReturnData;
    }

    public void setReturnData(String ReturnData) {
        this.ReturnData = ReturnData;
    }

    public Object getAttach() {
        return attach;
    }

    public void setAttach(Object attach) {
        this.attach = attach;
    }
}
