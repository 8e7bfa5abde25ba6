// Stand-in for AMap's NaviType (com.amap.api.navi.enums, not served by any registry).
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
