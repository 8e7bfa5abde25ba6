// Stand-in for AMap's AMapNaviViewOptions (com.amap.api.navi, not served by any registry).
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean mScreenAlwaysBright;

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        mScreenAlwaysBright = screenAlwaysBright;
    }

    boolean isScreenAlwaysBright() {
        return mScreenAlwaysBright;
    }
}
