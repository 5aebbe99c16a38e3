package com.zalrito.mz_seller.base;

/**
 * 模型层基类
 */
public interface BaseModel {
}
