package com.zalrito.mz_seller.base.basebean;

import java.io.Serializable;

/**
 * Response envelope of client 3: {"status":1,"message":…,"result":…}. status 1 means success;
 * otherwise message is the server's text, shown as is (e.g. "没有评论").
 */
public class BaseCustomerRespose<T> implements Serializable {
    private int status;
    private String message;
    private T result;

    /**
     * Any other status fails, including a missing field, which parses as 0.
     */
    public boolean success() {
        return status == 1;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
