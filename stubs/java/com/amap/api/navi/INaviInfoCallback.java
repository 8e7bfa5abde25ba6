// Stand-in for AMap's INaviInfoCallback (com.amap.api.navi, not served by any registry); the app passes null.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
