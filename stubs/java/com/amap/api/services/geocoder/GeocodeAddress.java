// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): one point found for an
// address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint point;

    GeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
