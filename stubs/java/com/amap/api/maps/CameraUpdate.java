// Stand-in for the AMap 3D map SDK (com.amap.api.maps): one change of the camera, applied by
// AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final float zoomDelta;

    CameraUpdate(LatLng target, float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }
}
