/*
 * Lets the user pick a province, city and area, type a detail address, and place a point on a map,
 * then sends all of it back to the calling screen. initView asks for location permission and sets
 * a callback that, on the first location fix, stores lat/lon and builds the map through initMap.
 * Choosing an area in the dialog, or closing the keyboard after typing an address, starts an
 * asynchronous geocode search whose result in onGeocodeSearched recenters the map and overwrites
 * lat/lon. Dragging the map also overwrites lat/lon with the map's center. The toolbar's right
 * button checks the collected fields and returns them in the result intent.
 */
package com.zalrito.mz_seller.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.OnRecvLocMsg;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.DialogCityCode;
import com.sobot.chat.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
*@Desc: 地图选择地址
*/

public class MapActivity extends BaseActivity implements View.OnLayoutChangeListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar bar;
    @BindView(R.id.ll_adress)
    View llAdress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.et_adress)
    EditText etAdress;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.rootview)
    View rootView;

    private static final String TAG = "ShopMapActivity";
    /**
     * Created on the first tap on the address row and reused on later taps.
     */
    private DialogCityCode dialogSSQ = null;

    /**
     * Kept as strings; set by the location callback, by geocode results and by the end of a map
     * drag, and the last of these to run wins.
     */
    private String lat;
    private String lon;
    /**
     * City name used as the scope of geocode searches; set only by the area dialog, so no search
     * by typed address runs before an area is chosen.
     */
    private String city;

    private AMap mAMap;
    private String mDetailaddress;
    private String mCity;
    private String mArea;
    /**
     * Names from the calling screen, used only for the initial address text.
     */
    private String province;

    private String locationText;
    /**
     * Names confirmed in the area dialog; these, not the initial names, are the ones returned in
     * the result.
     */
    private String Province;
    private String City;
    private String Area;
    private String latlng;
    private GeocodeSearch geocoderSearch;
    private String codeSheng;
    private String codeShi;
    private String codeQu;
    private int screenHeight = 0;//屏幕高度
    /**
     * Height change above which a layout change is taken to be the soft keyboard closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Request code 153 ties this request to locationSus, which runs only when the permissions
        // are granted.
        PermissionGen.needPermission(this, 153, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        });

        // The location callback is a field this class does not declare; the fix is applied on the
        // UI thread because initMap touches the map view.
        onRecvLocMsg = new OnRecvLocMsg() {
            @Override
            public void onRecvMsgGao(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            lat = aMapLocation.getLatitude() + "";
                            lon = aMapLocation.getLongitude() + "";
                            initMap();
                        }
                    });

                } else {
                    ToastUtils.toast("定位失败，请开启定位权限");
                }
            }
        };
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For example, a screen height of 1920 gives a threshold of 640.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3  软键盘高度
        initBar();
        initOther();

    }

    private void initMap() {
        mAMap = mMapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL); // 矢量地图模式
        mAMap.setMyLocationEnabled(false);// 不显示定位图层
        // zoomBy changes the zoom relative to the current level rather than setting it.
        mAMap.moveCamera(CameraUpdateFactory.zoomBy(19));
        mapAddNewPoint(Double.parseDouble(lat), Double.parseDouble(lon));

        //初始化地理环境搜索对象
        geocoderSearch = new GeocodeSearch(this);
        //设置监听器，等待异步地址和坐标转化结果
        geocoderSearch.setOnGeocodeSearchListener(this);

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            /**
             * 拖动地图变化时候调用
             */
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            /**
             * 拖动地图结束后调用
             */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The center after a drag becomes the coordinates that are returned, so the user
                // fixes the point by moving the map.
                lat = cameraPosition.target.latitude + "";
                lon = cameraPosition.target.longitude + "";

            }
        });
    }

    /**
     * 将地图中心移动到指定坐标
     *
     * @param dLat  纬度
     * @param dLong 经度
     */
    private void mapAddNewPoint(double dLat, double dLong) {
        // Needs mAMap, so it may only run after initMap.
        LatLng point = new LatLng(dLat, dLong);
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(point));
    }

    @PermissionSuccess(requestCode = 153)
    public void locationSus() {
        initLocation();
    }

    /**
     * 使用正则表达式提取坐标中的数字
     *
     * @param regexStr 正则表达式字符串
     * @param str      要匹配的字符串
     */
    private String latlng(String regexStr, String str) {
        Pattern pattern = Pattern.compile(regexStr);
        Matcher m = pattern.matcher(str);
        while (m.find()) {
            //使用group()分组提取需要的坐标
            str = m.group(1);
        }
        return str;
    }

    private void initOther() {
        province = getIntent().getStringExtra("Province");
        mCity = getIntent().getStringExtra("City");
        mArea = getIntent().getStringExtra("Area");
        mDetailaddress = getIntent().getStringExtra("detailaddress");

        // Shows the three names joined by "-" as the starting address.
        tvAdress.setText(province + "-" + mCity + "-" + mArea);
        etAdress.setText(mDetailaddress);
        llAdress.setOnClickListener(this);
    }

    private void initDialog() {
        dialogSSQ = new DialogCityCode(this);
        dialogSSQ.ssqListener(new DialogCityCode.SSQListener() {
            @Override
            public void ssqOk(String sheng, String shi, String qu, String sshuText,
                              String codeSheng, String codeShi, String codeQu) {

                locationText = sshuText;
                Province = sheng;
                City = shi;
                Area = qu;
                // When the city name contains "市辖区" or "县", the province name is used as the
                // search city; otherwise the city name is used.
                if (shi.contains("市辖区") || shi.contains("县")) {
                    city = sheng;
                } else {
                    city = shi;
                }
                MapActivity.this.codeSheng = codeSheng;
                MapActivity.this.codeShi = codeShi;
                MapActivity.this.codeQu = codeQu;
                Log.e(TAG, codeSheng + "**" + codeShi + "**" + codeQu);

                // name表示地址，第二个参数表示查询城市，中文或者中文全拼都可以
                GeocodeQuery query = new GeocodeQuery(Area, city);
                if (geocoderSearch != null) {
                    geocoderSearch.getFromLocationNameAsyn(query);
                }

                tvAdress.setText(sshuText);
            }
        });
        dialogSSQ.show();
    }

    private void initBar() {
        bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                MapActivity.this.finish();
            }
        });
        // Checks run in order: area chosen, detail address present, all three area codes present,
        // coordinates present. Only then is the result returned.
        bar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                if (locationText == null) {
                    ToastUtil.showToast(MapActivity.this, "请先选择省市区");
                } else if (etAdress.length() == 0) {
                    ToastUtil.showToast(MapActivity.this, "详细地址不能为空");
                } else if (codeSheng == null || codeShi == null || codeQu == null) {
                    ToastUtil.showToast(MapActivity.this, "地区城市码获取失败，请重新滚动选择城市");
                } else if (lat == null || lon == null) {
                    ToastUtil.showToast(MapActivity.this, "定位失败，请开启定位权限");
                } else {
                    // Longitude comes first: lon "116.4" and lat "39.9" give "116.4,39.9".
                    latlng = lon + "," + lat;
                    Intent intent = new Intent();
                    intent.putExtra("detailsAdress", etAdress.getText().toString());
                    intent.putExtra("latlng", latlng);
                    intent.putExtra("Province", Province);
                    intent.putExtra("City", City);
                    intent.putExtra("Area", Area);
                    intent.putExtra("codeShi", codeShi);
                    intent.putExtra("codeSheng", codeSheng);
                    intent.putExtra("codeQu", codeQu);

                    ComActFun.backAct4Res(MapActivity.this, RESULT_OK, intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_adress:
                //显示地址的Dialog
                if (dialogSSQ == null) {
                    initDialog();
                } else {
                    dialogSSQ.show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView must already be bound here, so the view binding has to be done by the time
        // super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle it later receives in onCreate.
        mMapView.onSaveInstanceState(outState); //必须要写
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        rootView.addOnLayoutChangeListener(this);

    }


    @Override
    protected void onPause() {
        super.onPause();

        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero so that the first layout pass is ignored; with a 640
        // threshold, a bottom going from 1100 to 1800 grows by 700 and counts as the keyboard
        // closing.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //软键盘收起后按详细地址检索
            if (etAdress.length() != 0 && city != null && geocoderSearch != null) {
                GeocodeQuery query = new GeocodeQuery(etAdress.getText().toString(), city);
                geocoderSearch.getFromLocationNameAsyn(query);
            }

        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only a success code with at least one address is used; the first address gives the new
        // coordinates and recenters the map.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null
                && geocodeResult.getGeocodeAddressList() != null && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            double ddlat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double ddlng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();

            lat = ddlat + "";
            lon = ddlng + "";
            mapAddNewPoint(ddlat, ddlng);
        } else {

            // Any other outcome shows the result code and leaves lat/lon and the map unchanged.
            ToastUtil.showToast(this, "位置检索失败(code=" + rCode + ")");
        }
    }
}
