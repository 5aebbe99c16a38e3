// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): how the own-location dot looks.
package com.amap.api.maps.model;

public class MyLocationStyle {
    BitmapDescriptor icon;
    int strokeColor;
    int radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
