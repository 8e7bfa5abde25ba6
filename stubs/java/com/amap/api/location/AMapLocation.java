// Stand-in for AMap's AMapLocation (com.amap.api.location, not served by any registry): a fix from
// Android's LocationManager, or an error code (0 = ok).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int mErrorCode;
    private final String mErrorInfo;

    AMapLocation(Location location, int errorCode, String errorInfo) {
        super(location);
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
}
