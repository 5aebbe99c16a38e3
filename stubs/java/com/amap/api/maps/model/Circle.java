// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a circle on an AMap.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
    private final List<Circle> owner;
    final CircleOptions options;

    public Circle(List<Circle> owner, CircleOptions options) {
        this.owner = owner;
        this.options = options;
    }

    /** Takes the circle off its map. */
    public void remove() {
        owner.remove(this);
    }
}
