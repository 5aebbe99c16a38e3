package com.zalrito.mz_seller.utils;

import com.zalrito.mz_seller.api.ApiConstants;

/**
 * Keys of outside services.
 */
public class KeyUtils {
    /**
     * WeChat app id, as kept in ApiConstants.
     */
    public static String getWXKey() {
        // Only ApiConstants holds the value; this just passes it on.
        return ApiConstants.WXKEYTHREE;
    }
}
