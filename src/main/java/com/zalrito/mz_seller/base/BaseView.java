/*
 * Declares one callback for views: showing an error tip text.
 */
package com.zalrito.mz_seller.base;

/**
 * View基类
 */
public interface BaseView {
    void showErrorTip(String msg);
}
