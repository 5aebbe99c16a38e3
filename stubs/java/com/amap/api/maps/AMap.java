// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a renderer. Keeps the camera, markers,
// circles and settings, tells its listeners when the camera moves, moves to the device's fix when
// the my-location layer locates, and shows a marker's info window as a child view of the MapView.
package com.amap.api.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private float maxZoom = 20;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Applies the change, then tells the camera listener that the camera moved and stopped. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        zoom = Math.max(3, Math.min(maxZoom, zoom + update.zoomDelta));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    public void setMaxZoomLevel(float level) {
        maxZoom = level;
        zoom = Math.min(zoom, maxZoom);
    }

    /**
     * This stub stores the type but draws nothing; AMap switches the map tiles.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * The my-location layer in LOCATION_TYPE_LOCATE locates once when the map is shown and moves
     * the camera to the fix (the camera listener hears it).
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    AMapLocationClient client = new AMapLocationClient(mapView.getContext());
                    client.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation fix) {
                            if (myLocationEnabled && myLocationType == LOCATION_TYPE_LOCATE && fix.getErrorCode() == 0) {
                                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
                            }
                        }
                    });
                    client.startLocation();
                }
            });
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Calls back once the map view has been laid out. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    /**
     * Shows the marker's info window (from the adapter, else its title and snippet) over the map;
     * clicking it goes to the info window click listener. Called by Marker.showInfoWindow.
     */
    public void showInfoWindow(final Marker marker) {
        View view = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (view == null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = view;
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Map pixels per degree at the current zoom: 256 pixels for the whole world at zoom 0. */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, zoom) / 360;
    }
}
