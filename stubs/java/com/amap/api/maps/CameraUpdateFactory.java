// Stand-in for the AMap 3D map SDK (com.amap.api.maps): builds camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, 0);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, Float.NaN, amount);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, 0);
    }
}
