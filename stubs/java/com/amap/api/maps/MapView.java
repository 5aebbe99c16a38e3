// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. The map is a plain
// FrameLayout; its AMap keeps the camera, markers and circles and shows info windows in it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.target")) {
            LatLng target = savedInstanceState.getParcelable("amap.target");
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat("amap.zoom")));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            outState.putParcelable("amap.target", map.getCameraPosition().target);
            outState.putFloat("amap.zoom", map.getCameraPosition().zoom);
        }
    }

    public void onDestroy() {
        removeAllViews();
    }
}
