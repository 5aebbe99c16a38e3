package com.zalrito.mz_seller.base.basebean;

import java.io.Serializable;

/**
 * Response envelope of clients 1 and 4: {"code":200,"msg":…,"data":…}. code 200 means success;
 * data may be null or empty then.
 */
public class BaseNewRespose<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public boolean success() {
        // A missing code parses as 0 and counts as failure.
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
