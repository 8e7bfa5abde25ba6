/*
 * Gives static access to the Context held by Options and reads the app's version name.
 */
package com.jalravex.common.utils;

import android.content.Context;

import com.jalravex.common.base.app.Options;

public class AppUtils {

    public static Context getContext() {
        return Options.getInstance().getContext();
    }

    public static String getAppVersionName(Context context) {
        try {
            // Any failure, such as the package not being found, returns an empty string instead of
            // throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
