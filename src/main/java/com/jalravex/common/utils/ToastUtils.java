/*
 * Shows a short toast through the global Context from AppUtils.
 */
package com.jalravex.common.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
