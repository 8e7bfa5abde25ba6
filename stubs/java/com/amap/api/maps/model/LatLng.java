// Stand-in for AMap's LatLng (com.amap.api.maps.model, not served by any registry).
package com.amap.api.maps.model;

import java.io.Serializable;

public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
