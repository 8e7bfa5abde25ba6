// Stand-in for AMap's NaviLatLng (com.amap.api.navi.model, not served by any registry).
package com.amap.api.navi.model;

public class NaviLatLng {
    private final double mLatitude;
    private final double mLongitude;

    public NaviLatLng(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }
}
