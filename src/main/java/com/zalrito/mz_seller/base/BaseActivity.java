/*
 * Abstract base screen that sets the layout, binds views and creates the presenter and model from
 * its type parameters before handing off to subclass hooks. onCreate calls getLayoutId, then
 * initPresenter, then initView. onDestroy tears down location, Rx subscriptions, the presenter and
 * the view bindings. While the screen is in the foreground, a local receiver listens for a
 * force-offline broadcast and sets isLogin to false in the user-info preferences. Subclasses can
 * request a single high-accuracy AMap fix and receive it through onRecvLocMsg.
 */
package com.zalrito.mz_seller.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.baseapp.AppConfig;
import com.zalrito.mz_seller.base.baseapp.AppManager;
import com.zalrito.mz_seller.base.baserx.RxManager;
import com.zalrito.mz_seller.interf.OnRecvLocMsg;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.TUtil;
import com.zalrito.mz_seller.widget.StatusBarCompat;
import com.zalrito.mz_seller.widget.dialog.LoadingDialog;
import com.sobot.chat.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel>
        extends AppCompatActivity {

    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    /**
     * Built in onCreate from type argument index 0 and may be null; every use in this class checks
     * for null first.
     */
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public ImmersionBar mImmersionBar;
    public RxManager mRxManager;
    private Unbinder unbinder;
    private BaseActivity<T, E>.OffLineReceiver offLineReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    protected AMapLocationClient mLocationClient;
    protected AMapLocationClientOption mLocationOption = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        mRxManager = new RxManager();

        // The layout must be set before ButterKnife.bind, because binding looks up views inside
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Presenter and model come from the generic arguments: index 0 is cast to T and index 1 to
        // E.
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        // The presenter gets this activity as its context before initPresenter runs.
        if (mPresenter != null)
            mPresenter.mContext = this;
        // The receiver and filter are only built here; registration waits for onResume.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        offLineReceiver = new OffLineReceiver();
        intentFilter = new IntentFilter("com.zalrito.mz_seller.FORCE_OFFLINE");
        // initPresenter runs before initView, so code in initView can use a presenter that is
        // already wired.
        initPresenter();
        initView();

    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    private void doBeforeSetcontentView() {
        SetStatusBarColor();
    }

    /*沉浸式状态栏的设置*/
    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Starts a one-shot, high-accuracy AMap fix that includes address details; the result arrives
     * in MyLocationListener.
     */
    protected void initLocation() {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(this);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        BaseActivity<T, E>.MyLocationListener locationListener = new MyLocationListener();
        mLocationClient.setLocationListener(locationListener);
        mLocationOption.setOnceLocation(true);//只获取单次定位结果
        mLocationOption.setNeedAddress(true);//设置返回地址信息，默认为true

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度模式，默认就是高精度模式
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    /**
     * Restarts the client built by initLocation with the same options; does nothing if
     * initLocation was never called.
     */
    protected void refreshLocation() {
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }

    /**
     * Stops only a client that exists and is running, so onDestroy can call it whether or not
     * location was ever used.
     */
    public void stopLocationClient() {
        if (mLocationClient != null)
            if (mLocationClient.isStarted())
                mLocationClient.stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The receiver is registered here and removed in onPause, so force-offline broadcasts
        // reach the activity only while it is in the foreground.
        localBroadcastManager.registerReceiver(offLineReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        localBroadcastManager.unregisterReceiver(offLineReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location stops first, then Rx subscriptions are cleared and the presenter is told, and
        // only after that do the view bindings go away.
        stopLocationClient();
        mRxManager.clear();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (unbinder != null)//解绑
            unbinder.unbind();
        unbinder = null;
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to ComActFun.backAct4Flag; super.onBackPressed is not called here.
        ComActFun.backAct4Flag(this);
    }

    //获取定位的数据
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // If no onRecvLocMsg is set, the result is dropped without notice, errors included.
            // Error code 0 passes the location on; any other code is logged and shown as a toast
            // with the code and its message.
            if (onRecvLocMsg != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    onRecvLocMsg.onRecvMsgGao(aMapLocation);
                } else {
                    Log.e("高德", aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
                    ToastUtil.showToast(BaseActivity.this, "定位失败 err:" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * 地址回调的接口
     */
    protected OnRecvLocMsg onRecvLocMsg;

    //强制下线广播
    protected class OffLineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context content, Intent intent) {
            // Only the isLogin flag in the USER_INFO preferences is cleared; the activity itself
            // stays open.
            SPUtil.getInstance().init(getBaseContext(),AppConfig.USER_INFO).putBoolean("isLogin",false);
        }
    }

    private ContentObserver mNavigationStatusObserver = new ContentObserver(new
            Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Reads the navigationbar_is_min system setting, defaulting to 0. A value of 1 makes
            // the navigation bar transparent; any other value makes it black and turns full screen
            // off. Both branches use mImmersionBar.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);
            if (navigationBarIsMin == 1) {
                //导航键隐藏了
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //导航键显示了
                mImmersionBar.navigationBarColor(android.R.color.black).fullScreen(false).init();
            }
        }
    };

}
