/*
 * Sets xdpi so that one pt unit equals widthPixels/360 pixels; a 1080-pixel-wide screen gets xdpi
 * 216, so 1pt is 3px.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static final float DESIGN_WIDTH = 360f;

    public static void resetDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.xdpi = metrics.widthPixels / DESIGN_WIDTH * 72f;
    }
}
