// Stand-in for the AMap location SDK (com.amap.api.location): a device. Each startLocation()
// reports Android's last known fix (GPS, then network, then any provider), with the street from
// android.location.Geocoder when asked, to the listener on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** No provider has a fix yet. */
    private static final int ERROR_NO_FIX = 1;
    /** The app may not read the location. */
    private static final int ERROR_NO_PERMISSION = 2;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call reports a single result, whatever onceLocation is set to. The SDK, unless it is
     * told to locate once, keeps locating and reports at an interval until stopLocation.
     */
    public void startLocation() {
        started = true;
        final AMapLocation result = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A client stopped before the report arrives stays silent.
                if (started && listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(ERROR_NO_FIX, "no location service on this device");
        }
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.addAll(manager.getAllProviders());
        Location fix = null;
        try {
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    fix = manager.getLastKnownLocation(provider);
                }
                if (fix != null) {
                    break;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_PERMISSION, "location permission missing");
        }
        if (fix == null) {
            return new AMapLocation(ERROR_NO_FIX, "no location fix available");
        }
        // The coordinates are Android's raw fix and are not converted to the GCJ-02 frame that the
        // AMap SDK reports in mainland China.
        return new AMapLocation(fix, option.needAddress ? street(fix) : null);
    }

    private String street(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getThoroughfare();
        } catch (Exception e) {
            return null;
        }
    }
}
