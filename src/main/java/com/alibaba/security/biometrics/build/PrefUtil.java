/*
 * Reads integer preferences from the app's default SharedPreferences under keys built by hashedKey
 * from keyPrefix and the caller's key.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * PrefUtil
 */

public class PrefUtil {

    /**
     * Mutable and part of every derived key, so changing it makes values stored under the old
     * prefix unreachable.
     */
    public static String keyPrefix = "FaceLivenessSDK";

    /**
     * 将前缀和key分别编码后拼接；编码失败时直接拼接原文。
     *
     * @param key 原字符串
     * @return hashedKey
     */
    public static String hashedKey(String key) {
        if (key == null) {
            // Every null key maps to KeyEncoder.nullKey, so all null lookups share one entry.
            return KeyEncoder.nullKey;
        }
        try {
            // getBytes uses the platform default charset for both parts.
            return KeyEncoder.encode(keyPrefix.getBytes()) +
                    KeyEncoder.encode(key.getBytes());

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // For example, "FaceLivenessSDK" and "count" become "FaceLivenessSDKcount".
        return keyPrefix + key;
    }


    /**
     *
     * @param context 上下文
     * @param key key
     * @param def def
     * @return int
     */
    public static int getIntPref(Context context, String key, int def) {
        // def is returned when nothing is stored under the derived key.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(hashedKey(key), def);
    }
}
