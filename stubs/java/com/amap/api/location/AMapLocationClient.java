// Stand-in for AMap's AMapLocationClient (com.amap.api.location, not served by any registry): hands on
// to Android's LocationManager (GPS provider): the last known fix first, then every update.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location, 0, "success"));
        }
    };

    public AMapLocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        try {
            // Only the GPS provider and the option's interval are used here, with no network
            // positioning and no address, unlike AMap's client, which honours the location mode
            // and setNeedAddress.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mOption.getInterval(), 0,
                    mUpdates, Looper.getMainLooper());
            final Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mHandler.post(() -> report(new AMapLocation(last, 0, "success")));
            }
        } catch (RuntimeException e) {
            mHandler.post(() -> report(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 12, String.valueOf(e.getMessage()))));
        }
    }

    public void stopLocation() {
        mLocationManager.removeUpdates(mUpdates);
        mHandler.removeCallbacksAndMessages(null);
    }

    private void report(AMapLocation location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
