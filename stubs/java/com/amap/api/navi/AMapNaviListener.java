// Stand-in for AMap's AMapNaviListener (com.amap.api.navi, not served by any registry): the callbacks the
// app uses.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);
}
