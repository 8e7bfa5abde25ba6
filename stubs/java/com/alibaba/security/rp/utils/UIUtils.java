// Stand-in for RPSDK's UIUtils (com.alibaba.security.rp.utils, not served by any registry).
package com.alibaba.security.rp.utils;

import android.content.Context;

public class UIUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
