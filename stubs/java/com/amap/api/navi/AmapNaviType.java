// Stand-in for AMap's AmapNaviType (com.amap.api.navi, not served by any registry).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
