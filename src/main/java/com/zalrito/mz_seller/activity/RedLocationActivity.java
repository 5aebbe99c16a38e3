/*
 * Lets the user pick a point on a map for a red packet. A one-shot location fix centers the map,
 * and a marker pinned to the screen center marks the pick. After every finished camera move, the
 * center is reverse-geocoded into an address label and a 1500 m ring is redrawn around it. The
 * marker and its camera listener are only installed once the map reports loaded, so camera moves
 * before that are not looked up. A latitude and longitude passed in the starting intent are
 * visited once, after the first successful lookup. Leaving by the confirm button, the toolbar back
 * arrow or the back key returns the last finished camera center with result code
 * RED_LOCATION_CODE.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.List;

public class RedLocationActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMapLocationListener, View.OnClickListener {
    /**
     * Passed to setResult as the result code itself in onBackLocal.
     */
    public static final int RED_LOCATION_CODE = 8006;
    /**
     * Request code that onRequestPermissionsResult matches to recognize the answer to the location
     * permission request.
     */
    final int REQ_LOCATION = 18;
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    /**
     * Last successful location fix; it is set in onLocationChanged and used only there to move the
     * camera.
     */
    private LatLng mlocation;
    /**
     * Inner ring drawn by addCircle; it is removed and replaced on each redraw.
     */
    private Circle circle;
    private CircleOptions circleOptions;
    /**
     * Together with circle, its being non-null is what tells addCircle that earlier rings exist to
     * remove.
     */
    private CircleOptions hOptions;
    /**
     * Wider outer ring, drawn 17 m beyond the inner one.
     */
    private Circle hCicle;
    private Marker locationMarker;
    /**
     * Camera center from the last finished camera move, and the value onBackLocal returns; it
     * stays 0.0 if no move has finished since the map loaded.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Start point read from the intent in initView; when absent it is 0.0, which the
     * positive-latitude check in the geocode callback treats as no start point.
     */
    private double mOldLatitude;
    private double mOldLongitude;
    private LatLng centerLatLng;//中心点经纬度
    /**
     * Set once the start point has been visited, so the geocode callback does not jump back to it
     * on every later lookup.
     */
    private boolean isEnterOld;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;

    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_red_location;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The toolbar is used right after the base onCreate, so the views must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackLocal();
            }
        });
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive the saved state here so it can restore itself; init below needs the
        // map this creates.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
        initLocations();
        // Location starts right after the permission request, without waiting for the answer; a
        // grant reported later starts it again in onRequestPermissionsResult.
        applyPermission();
        startLocation();
    }

    private void initLocations() {
        // Built on the application context; the listener is this activity, and onDestroy stops the
        // client.
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mlocationClient.setLocationListener(this);
    }

    private void init() {
        // getMap is only fetched when no map is held yet.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // 14.8 is the same zoom that onLocationChanged restores when it moves to a fix.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14.8f));
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图放大缩小按钮
        // 设置一些amap的属性
        aMap.setOnMapLoadedListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.bg_bule_location));
        // Zero alpha hides the accuracy circle's stroke and fill, leaving only the icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * Asks only for coarse location, and only when it is not already granted; if it is granted,
     * nothing happens.
     */
    public void applyPermission() {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (check != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_LOCATION);
        }
    }

    private void startLocation() {
        // The option is set again on every start made from here; the relocate button calls
        // startLocation on the client directly and reuses the option already set.
        mlocationClient.setLocationOption(getOption());
        mlocationClient.startLocation();// 启动定位
    }

    /**
     * 获取定位参数配置
     */
    private AMapLocationClientOption getOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setNeedAddress(true);//获取地址信息
        mOption.setLocationCacheEnable(false);//可选，设置是否使用缓存定位，默认为true
        // One fix per start, so each relocation needs a fresh startLocation call.
        mOption.setOnceLocation(true);
        return mOption;
    }

    /**
     * 在地图中心添加一个marker
     */
    private void addMarkerInScreenCenter() {
        // Reads the current camera target and converts it to screen pixels, so the marker lands on
        // the map center.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_red_bag_location));
        locationMarker = aMap.addMarker(markerOptions);
        // Positioned by pixels, the marker is pinned 55 px above the center point on screen rather
        // than to a coordinate; the half-and-half anchor centers the icon on that point.
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y - 55);
        // Only the finish callback does work, so a lookup runs once per settled camera move rather
        // than during dragging.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The camera target is the map center, which the marker points at from its
                // 55 px raise, at any zoom level.
                LatLng mLatLng = cameraPosition.target;
                // Stores the center into the fields onBackLocal returns, whether or not the
                // address lookup that follows succeeds.
                mLatitude = mLatLng.latitude;
                mLongitude = mLatLng.longitude;
                LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                getAddressByLatLonPoint(latLonPoint, mLatitude, mLongitude);

            }
        });

    }

    /**
     * 经纬度获取地址
     **/
    private void getAddressByLatLonPoint(LatLonPoint latLonPoint, final double mLatitude, final double mLongitude) {
        // A new GeocodeSearch and a new listener are made for each lookup, and the result arrives
        // asynchronously.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // 200 is the search radius in meters around the point, and the point is given in the map's
        // own coordinate system.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Any code but success is ignored without a message.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    List<AoiItem> aois = regeocodeAddress.getAois();
                    // Falls back to the formatted address when no AOI is returned.
                    String aoiName = aois.isEmpty() ? regeocodeAddress.getFormatAddress() : aois.get(0).getAoiName();
                    // Uses the parameters, which shadow the fields, so the ring centers on the
                    // point that was looked up, such as the start point during the one-time jump.
                    centerLatLng = new LatLng(mLatitude, mLongitude);
                    // 1500 is the ring radius in meters; addCircle draws the outer halo at 1517.
                    addCircle(centerLatLng, 1500);
                    // The center label stays hidden until the first successful lookup.
                    if (llCenter.getVisibility() == View.GONE) {
                        llCenter.setVisibility(View.VISIBLE);
                    }
                    tvAddress.setText(aoiName);
                    // Runs at most once, after the first successful lookup, and only for a
                    // positive start latitude. The camera jumps to the start point and that point
                    // is looked up as well. The flag is set after the asynchronous request is
                    // sent, before its result arrives.
                    if (!isEnterOld && mOldLatitude > 0) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mOldLatitude, mOldLongitude)));
                        LatLonPoint oldLat = new LatLonPoint(mOldLatitude, mOldLongitude);
                        getAddressByLatLonPoint(oldLat, mOldLatitude, mOldLongitude);
                        isEnterOld = true;
                    }

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    @Override
    public void initView() {
        // Only a non-empty extras bundle is read; a missing key yields 0.0.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.size() > 0) {
            mOldLatitude = extras.getDouble("mLatitude");
            mOldLongitude = extras.getDouble("mLongitude");
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view is forwarded each lifecycle step together with the activity's own.
        mapView.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQ_LOCATION) {
            // An empty grant array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();//定位
            } else {
                ToastUtils.toast("没有权限，无法获取位置信息~");
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; a null or failed fix only shows a toast and leaves the
        // camera where it is.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            mlocation = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlocation, 14.8f));
        } else {
            //定位失败
            ToastUtils.toast("定位失败");
        }

    }

    /**
     * 画圆
     */
    public void addCircle(LatLng latLng, int redius) {
        // Earlier rings are removed only when both a ring and the outer options exist, that is,
        // after a previous call; the first call has nothing to remove.
        if (circle != null && hOptions != null) {
            circle.remove();
            hCicle.remove();
        }
        // Inner ring: a 10 px stroke at the given radius.
        circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.strokeWidth(10f);
        circleOptions.radius(redius);
        circleOptions.strokeColor(Color.parseColor("#ACCBEE"));
        circleOptions.fillColor(0x000000);
        // Outer ring: a 20 px stroke, 17 m larger (1500 becomes 1517), drawn as a halo around the
        // inner one.
        hOptions = new CircleOptions();
        hOptions.center(latLng);
        hOptions.strokeWidth(20f);
        hOptions.radius(redius + 17);
        hOptions.strokeColor(Color.parseColor("#262386F7"));
        circleOptions.fillColor(0x000000);
        // Both rings are stored so the next call can remove them.
        circle = aMap.addCircle(circleOptions);
        hCicle = aMap.addCircle(hOptions);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed and the location client stopped before the base teardown.
        mapView.onDestroy();
        mlocationClient.stopLocation();
        super.onDestroy();
    }

    @OnClick({R.id.tv_ok, R.id.iv_loaction})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                onBackLocal();
                break;
            case R.id.iv_loaction:
                //重新定位
                Animation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(350);
                animation.setRepeatCount(3);
                animation.setFillAfter(true);
                ivAnimation.startAnimation(animation);
                // Reuses the option set in startLocation, so this asks for one more fix.
                mlocationClient.startLocation();
                break;
        }
    }

    /**
     * Returns the fields set by the last finished camera move, or 0.0 if none has finished since
     * the map loaded, then closes the screen.
     */
    private void onBackLocal() {
        Intent intent = new Intent();
        intent.putExtra("mLatitude", mLatitude);
        intent.putExtra("mLongitude", mLongitude);
        setResult(RED_LOCATION_CODE, intent);
        finish();
    }

    @Override
    public void onMapLoaded() {
        // The marker is placed from the camera target's screen position, so it waits for the
        // loaded map.
        addMarkerInScreenCenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves through onBackLocal so that a result is set, and the base handler is
        // skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackLocal();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
