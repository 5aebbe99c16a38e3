/*
 * Declares an empty class with no fields or methods.
 */
package com.zalrito.mz_seller.adapter;

public class StreetSearchListAdapter {
}
