package com.zalrito.mz_seller.base.basebean;

import java.io.Serializable;

/**
 * Response envelope of client 2: {"state":1,"stateCode":200,"errMsg":null,"ReturnData":…,
 * "attach":null}. state 1 means success; errMsg carries the server's message otherwise.
 */
public class BaseRespose<T> implements Serializable {
    private int state;
    private int stateCode;
    private String errMsg;
    private T ReturnData;
    private Object attach;

    /**
     * Only state decides; stateCode is not consulted, and a missing state parses as 0, a failure.
     */
    public boolean success() {
        return state == 1;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getReturnData() {
        return ReturnData;
    }
}
