/*
 * Callback reporting an edit as an index and its text.
 */
package com.zalrito.mz_seller.interf;

public interface SimpleEditListener {
    void onEdit(int index, String str);
}
