// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): what a new circle looks like.
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth;
    int strokeColor;
    int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** Radius in metres. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
