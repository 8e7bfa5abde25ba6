// Stand-in for AMap's AMapLocationClientOption (com.amap.api.location, not served by any registry);
// only the interval is used by the stand-in client.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long mInterval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    long getInterval() {
        return mInterval;
    }
}
