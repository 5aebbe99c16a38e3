package com.zalrito.mz_seller.widget.photopicker.entity;

/**
 * A photo of the picker; used as the item type of the selection callbacks.
 */
public class Photo {
}
