// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): an icon, kept as a drawable id or
// a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
