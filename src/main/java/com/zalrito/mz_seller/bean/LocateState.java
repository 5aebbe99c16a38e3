/*
 * Three distinct int codes; compare with these names, not literals.
 */
package com.zalrito.mz_seller.bean;

/**
 * 定位请求状态
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
