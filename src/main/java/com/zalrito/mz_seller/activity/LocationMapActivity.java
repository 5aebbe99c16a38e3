/*
 * Shows one destination on a map and lets the user pass it to an external navigation app. initMap
 * reads the intent extras. "lat"/"lng" always become startPoint, and endPoint comes from the
 * "desLatLng" parcelable when it is present, otherwise from the same "lat"/"lng" strings. One
 * non-draggable marker at endPoint carries "shopName" as its title and "adress" as its snippet,
 * and its info window opens at once. Tapping that window builds a route URI for the map app if it
 * is installed. The activity callbacks below drive the map view's lifecycle.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.MapisAvilibleUtlis;
import com.zalrito.mz_seller.utils.ToastUtils;

public class LocationMapActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.iv_mapback)
    ImageView ivBack;
    private AMap aMap;
    /**
     * lng and lat hold the raw extra strings and are only read when no "desLatLng" parcelable is
     * supplied.
     */
    private String lng;
    private String lat;

    private LatLng startPoint;
    private LatLng endPoint;
    private String name;
    private String starLat;
    private String starLng;

    @Override
    public int getLayoutId() {
        return R.layout.act_location_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initMap();

    }

    private void initMap() {
        // Both extras must be decimal strings, because Double.parseDouble throws on null or
        // unparsable text; this holds even when "desLatLng" is given.
        starLat = getIntent().getStringExtra("lat");
        starLng = getIntent().getStringExtra("lng");
        startPoint = new LatLng(Double.parseDouble(starLat), Double.parseDouble(starLng));
        aMap = mMapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(false);// 定位显示、模式应将其设置为false
        aMap.setMaxZoomLevel(25);
        // zoomTo changes only the zoom level, so the later changeLatLng in mapAddNewPoint keeps
        // level 19 and only recentres the map.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(19));

        // The parcelable wins when present; otherwise the destination is the same point as
        // startPoint.
        if (getIntent().getParcelableExtra("desLatLng") == null) {
            lng = getIntent().getStringExtra("lng");
            lat = getIntent().getStringExtra("lat");
            endPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            endPoint = getIntent().getParcelableExtra("desLatLng");
        }

        name = getIntent().getStringExtra("shopName");
        String adress = getIntent().getStringExtra("adress");

        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.position(endPoint);
        otMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mydistance)));
        otMarkerOptions.title(name);
        otMarkerOptions.draggable(false);
        otMarkerOptions.snippet(adress);
        // An anchor of (0.5, 0.5) puts the icon's centre, not its bottom edge, on endPoint.
        otMarkerOptions.anchor(0.5f, 0.5f); //设置Marker覆盖物的锚点比例
        // getInfoWindow returns a full view, so that view is used as the whole info window and the
        // null from getInfoContents does not come into play.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A new view is inflated on every call and filled from the marker's title and
                // snippet, so the shop name and address set on the options above are what appear.
                View infoWindow = getLayoutInflater().inflate(
                        R.layout.map_mark_top_view, null);
                TextView tvShopName = (TextView) infoWindow.findViewById(R.id.tv_shop_name);
                TextView tvShopAdress = (TextView) infoWindow.findViewById(R.id.tv_shop_adress);

                tvShopName.setText(marker.getTitle());
                tvShopAdress.setText(marker.getSnippet());
                return infoWindow;

            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

        });

        Marker currentmarker = aMap.addMarker(otMarkerOptions);

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The map app's package must be installed; if it is not, only a toast is shown and
                // nothing is launched.
                if (MapisAvilibleUtlis.isAvilible(LocationMapActivity.this, "com.autonavi.minimap")) {
                    StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                            .append("amap");

                    stringBuffer.append("&dlat=")
                            .append(endPoint.latitude)
                            .append("&dlon=")
                            .append(endPoint.longitude)
                            .append("&dname=")
                            .append(name)
                            .append("&dev=")
                            .append(0)
                            .append("&t=")
                            .append(0);
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(stringBuffer.toString()));
                    // Limiting the intent to that package makes the VIEW action resolve only to
                    // the app that was checked above.
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);

                } else {
                    ToastUtils.toast("未安装高德地图，请安装");
                }

            }
        });
        // The info window opens right away, so the tap target for routing is visible without first
        // tapping the marker.
        currentmarker.showInfoWindow();

        mapAddNewPoint(endPoint);
    }

    /**
     * Recentres the camera on point and keeps the current zoom.
     */
    private void mapAddNewPoint(LatLng point) {
        CameraUpdate msgUpdate = CameraUpdateFactory
                .changeLatLng(point);
        aMap.moveCamera(msgUpdate);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The map view receives savedInstanceState right after the superclass call.
        // onSaveInstanceState below stores the map's state into that same bundle.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into outState so that onCreate can hand it back when the activity
        // is recreated.
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)

            mMapView.onResume();//在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)

            mMapView.onPause();//在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)

            mMapView.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图

    }


}
