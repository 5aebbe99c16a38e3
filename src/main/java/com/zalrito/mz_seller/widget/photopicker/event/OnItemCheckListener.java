package com.zalrito.mz_seller.widget.photopicker.event;

import com.zalrito.mz_seller.widget.photopicker.entity.Photo;

/**
 * Per the return contract, returning false rejects the check and the view is not refreshed.
 */
public interface OnItemCheckListener {

    /**
     * @param position position in the raw data set
     * @param path     the selected photo
     * @return true: the operation is valid, and refresh the view.
     */
    boolean onItemCheck(int position, Photo path, int selectedItemCount);
}
