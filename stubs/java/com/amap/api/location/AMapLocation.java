// Stand-in for the AMap location SDK (com.amap.api.location): one fix, or an error code and text
// when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private String street;

    AMapLocation(Location fix, String street) {
        super(fix);
        this.street = street;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a fix; anything else tells why there is none (see getErrorInfo). */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The street from the geocoder, or null when it has none. */
    public String getStreet() {
        return street;
    }
}
