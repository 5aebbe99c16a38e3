/*
 * Callback reporting a touch on an item by its index.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleTouchListener {
    void onItemTouch(int index);
}
