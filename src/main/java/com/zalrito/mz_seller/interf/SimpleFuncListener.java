/*
 * Parameterless action callback that takes nothing and returns nothing.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleFuncListener {
    void run();
}
