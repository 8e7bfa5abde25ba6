/*
 * Reports whether a click comes within 1000 ms of the previous one, using one static timestamp
 * shared by all callers.
 */
package com.galritor.driver.util;

import android.os.SystemClock;

public class NoFastClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        // Updated even for fast clicks, so taps every 500 ms all count as fast.
        lastClickTime = now;
        return fast;
    }
}
