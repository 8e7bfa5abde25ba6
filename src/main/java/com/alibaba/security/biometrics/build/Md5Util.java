/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as Base64 text, or null for null
 * input or any failure.
 */
package com.alibaba.security.biometrics.build;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * md5摘要工具类
 */

public class Md5Util {
    public static String md5Base64(byte[] data) {
        try {
            if (data == null) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            // Base64.DEFAULT ends its output with a newline, so the text is 24 characters plus a
            // line break.
            return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
