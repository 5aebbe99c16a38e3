// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a server. Hands each query
// on to android.location.Geocoder on a background thread and posts the answer to the main
// looper, with CODE_AMAP_SUCCESS when something was found and a failure code otherwise.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "amap";
    /** The geocoder found nothing. */
    private static final int CODE_NO_RESULT = 1901;
    /** The geocoder is missing or failed. */
    private static final int CODE_GEOCODER_FAILED = 1902;
    private static final int MAX_RESULTS = 5;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }

    /** Gets the addresses found, or null when the geocoder failed. */
    private interface Answer {
        void found(List<Address> addresses);
    }

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Address at a point; the area names come from the addresses found there. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's radius and coordinate type are never passed on, so unlike the SDK they do
        // not change the answer, and the area list is filled from feature, premises, street or
        // first address-line names rather than real areas of interest.
        lookUp(null, query.point, new Answer() {
            @Override
            public void found(List<Address> addresses) {
                List<AoiItem> aois = new ArrayList<>();
                String formatAddress = null;
                for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                    String name = firstNonEmpty(address.getFeatureName(), address.getPremises(),
                            address.getThoroughfare(), address.getAddressLine(0));
                    if (name != null) {
                        aois.add(new AoiItem(name));
                    }
                    if (formatAddress == null) {
                        formatAddress = address.getAddressLine(0);
                    }
                }
                int code = addresses == null ? CODE_GEOCODER_FAILED
                        : aois.isEmpty() ? CODE_NO_RESULT : AMapException.CODE_AMAP_SUCCESS;
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(aois, formatAddress)), code);
                }
            }
        });
    }

    /** Points of an address, looked up as "city name". */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String locationName = query.locationName == null ? "" : query.locationName;
        // The city is put in front of the name rather than used as a search bound as in the SDK,
        // and a name that already contains the city is sent unchanged.
        String name = TextUtils.isEmpty(query.city) || locationName.contains(query.city)
                ? locationName : query.city + locationName;
        lookUp(name, null, new Answer() {
            @Override
            public void found(List<Address> addresses) {
                List<GeocodeAddress> points = new ArrayList<>();
                for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        points.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                    }
                }
                int code = addresses == null ? CODE_GEOCODER_FAILED
                        : points.isEmpty() ? CODE_NO_RESULT : AMapException.CODE_AMAP_SUCCESS;
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(points), code);
                }
            }
        });
    }

    /** Runs the geocoder off the main thread and hands its addresses to the answer on the main looper. */
    private void lookUp(final String name, final LatLonPoint point, final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!Geocoder.isPresent()) {
                    deliver(answer, null);
                    return;
                }
                Geocoder geocoder = new Geocoder(context);
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        Geocoder.GeocodeListener geocodeListener = new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(List<Address> addresses) {
                                deliver(answer, addresses);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                deliver(answer, null);
                            }
                        };
                        if (point != null) {
                            geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), MAX_RESULTS, geocodeListener);
                        } else {
                            geocoder.getFromLocationName(name, MAX_RESULTS, geocodeListener);
                        }
                    } else {
                        deliver(answer, point != null
                                ? geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), MAX_RESULTS)
                                : geocoder.getFromLocationName(name, MAX_RESULTS));
                    }
                } catch (IOException | RuntimeException e) {
                    deliver(answer, null);
                }
            }
        }, "GeocodeSearch").start();
    }

    private void deliver(final Answer answer, final List<Address> addresses) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                answer.found(addresses);
            }
        });
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
