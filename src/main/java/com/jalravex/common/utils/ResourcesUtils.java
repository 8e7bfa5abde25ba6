/*
 * Resolves color and string resources against the global Context from AppUtils, so callers pass
 * only the resource id.
 */
package com.jalravex.common.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResourcesUtils {
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppUtils.getContext(), id);
    }

    public static String getString(@StringRes int id) {
        return AppUtils.getContext().getString(id);
    }
}
