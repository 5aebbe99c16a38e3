/*
 * Callback that hands a single boolean, isAct, to check.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleNoNetListener {
    void check(boolean isAct);
}
