// Stand-in for AMap's AMapNavi (com.amap.api.navi, not served by any registry): no routing; it reports
// the engine ready and every route calculated.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNavi {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapNaviListener mListener;

    public static AMapNavi getInstance(Context context) {
        // Each call makes a new navigator here, while AMap's getInstance returns one shared
        // instance.
        return new AMapNavi();
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        mListener = listener;
        mHandler.post(listener::onInitNaviSuccess);
    }

    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highSpeed,
                               boolean multipleRoute) {
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (mListener != null) {
            mHandler.post(() -> mListener.onCalculateRouteSuccess(new int[]{0}));
        }
        return true;
    }

    public boolean startNavi(int naviType) {
        return true;
    }

    public void startSpeak() {
    }
}
