/*
 * Callback reporting an item position and whether it is selected.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleToggelListener {
    void onItemToggle(int position,boolean isSelected);
}
