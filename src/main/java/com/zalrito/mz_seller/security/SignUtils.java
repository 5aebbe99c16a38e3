package com.zalrito.mz_seller.security;

import com.zalrito.mz_seller.utils.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters sorted by key, joined as key=value pairs with "&", then MD5.
 * The map must hold exactly the parameters sent with the request.
 */
public class SignUtils {
    public static String genSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The sorted copy fixes the key order, so equal pairs always give the same sign, and the
        // caller's map is left as it was.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            // A null value signs as empty: {b=null, a=1} gives "a=1&b=".
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return MD5.md5(sb.toString());
    }
}
