package com.zalrito.mz_seller.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters of the UTF-8 text.
 */
public class MD5 {
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash)
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must offer MD5 and UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case MD5, used for passwords before they are sent.
     */
    public static String getMD5Lower(String string) {
        return md5(string);
    }
}
