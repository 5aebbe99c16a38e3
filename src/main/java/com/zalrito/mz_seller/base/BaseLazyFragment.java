package com.zalrito.mz_seller.base;

import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalrito.mz_seller.base.baserx.RxManager;
import com.zalrito.mz_seller.interf.OnRecvLocMsg;

/**
 * Base fragment for the lazily loaded main tabs. initView gets the root view; subclasses call it
 * again from setUserVisibleHint and do their setup the first time they are visible. initLocation
 * asks for one fix and hands it to onRecvLocMsg, or null when there is none.
 */
public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModel> extends BaseMFragment<T, E> {
    public RxManager mRxManager = new RxManager();
    protected AMapLocationClient mLocationClient;
    protected AMapLocationClientOption mLocationOption = null;
    /**
     * 地址回调的接口
     */
    protected OnRecvLocMsg onRecvLocMsg;

    @Override
    protected final void initView() {
        initView(rootView);
    }

    protected abstract void initView(View view);

    /**
     * Requests a single high-accuracy fix with address, as BaseActivity.initLocation does.
     */
    protected void initLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (onRecvLocMsg != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        onRecvLocMsg.onRecvMsgGao(aMapLocation);
                    } else {
                        // No fix: the tab is told with null and says so itself.
                        Log.e("高德", aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
                        onRecvLocMsg.onRecvMsgGao(null);
                    }
                }
            }
        });
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public void stopLocationClient() {
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        stopLocationClient();
        mRxManager.clear();
        super.onDestroy();
    }
}
