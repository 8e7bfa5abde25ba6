// Stand-in for the biometrics SDK's LogUtil (com.alibaba.security.biometrics.util, not served by any registry).
package com.alibaba.security.biometrics.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("Biometrics", msg);
    }
}
