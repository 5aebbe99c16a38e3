/*
 * Reports a tap on a view with its position and the showCamera flag.
 */
package com.zalrito.mz_seller.widget.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera);
}
