// Stand-in for the AMap 3D map SDK (com.amap.api.maps): turns points into view pixels and back,
// with the camera target at the centre of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Linear in degrees here, while AMap maps use Web Mercator.
     */
    public Point toScreenLocation(LatLng point) {
        LatLng target = map.getCameraPosition().target;
        double scale = map.pixelsPerDegree();
        return new Point((int) Math.round(map.mapView.getWidth() / 2.0 + (point.longitude - target.longitude) * scale),
                (int) Math.round(map.mapView.getHeight() / 2.0 - (point.latitude - target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.getCameraPosition().target;
        double scale = map.pixelsPerDegree();
        return new LatLng(target.latitude - (point.y - map.mapView.getHeight() / 2.0) / scale,
                target.longitude + (point.x - map.mapView.getWidth() / 2.0) / scale);
    }
}
