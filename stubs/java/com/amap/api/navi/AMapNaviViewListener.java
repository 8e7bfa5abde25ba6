// Stand-in for AMap's AMapNaviViewListener (com.amap.api.navi, not served by any registry); the app
// calls none of its callbacks.
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
