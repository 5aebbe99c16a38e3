// Stand-in for the AMap location SDK (com.amap.api.location): the options of a location request.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;
    /**
     * In this stub, onceLocation, onceLocationLatest, locationCacheEnable, httpTimeOut,
     * locationMode and locationPurpose are only stored; the stub's client reads needAddress alone.
     */
    boolean onceLocation;
    boolean onceLocationLatest;
    boolean locationCacheEnable = true;
    long httpTimeOut = 30000;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    AMapLocationPurpose locationPurpose;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    /** Whether the street is looked up for each fix. */
    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        httpTimeOut = millis;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
        return this;
    }
}
