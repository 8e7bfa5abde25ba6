// Stand-in for AMap's Poi (com.amap.api.maps.model, not served by any registry).
package com.amap.api.maps.model;

import java.io.Serializable;

public class Poi implements Serializable {
    private final String mName;
    private final LatLng mCoordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        mName = name;
        mCoordinate = coordinate;
    }

    public String getName() {
        return mName;
    }

    public LatLng getCoordinate() {
        return mCoordinate;
    }
}
