// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a named area at an address.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
