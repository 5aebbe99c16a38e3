// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): what is found at a point.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final List<AoiItem> aois;

    RegeocodeAddress(List<AoiItem> aois) {
        this.aois = aois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
