// Stand-in for AMap's AmapPageType (com.amap.api.navi, not served by any registry).
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
