package com.zalrito.mz_seller.bean;

/**
 * Reply of the old image upload; nothing reads its content.
 */
public class UpLoadPicInfo {
}
