// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): what is found at a point.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final List<AoiItem> aois;
    private final String formatAddress;

    RegeocodeAddress(List<AoiItem> aois, String formatAddress) {
        this.aois = aois;
        this.formatAddress = formatAddress;
    }

    /** The whole address of the point, as one line. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
