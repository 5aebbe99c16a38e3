package com.zalrito.mz_seller.bean;

/**
 * RongCloud token reply; nothing reads its content.
 */
public class RYToken {
}
