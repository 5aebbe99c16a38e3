/*
 * Integer codes 1 to 5 that ApiConstants.getHost switches on to pick a base address.
 */
package com.zalrito.mz_seller.api;

public class HostType {
    public static final int TEST_JAVA_PAY_ONE = 0x1;
    public static final int MZ_FORMAL_URL = 0x2;
    public static final int MZ_OFFLINE_INNER = 0x3;
    public static final int FORMAL_JAVA_PAY_TWO = 0x4;
    public static final int FORMAL_JAVA_PAY_ = 0x5;
    public static final int TYPE_COUNT = 0x4;
}
