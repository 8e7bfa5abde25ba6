/*
 * Empties the app's internal and external cache directories by recursive deletion and keeps the
 * two directories themselves.
 */
package com.jalravex.common.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManagerUtils {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // The external cache directory may be null, and listFiles returns null for a non-directory
        // or on an I/O error; both cases stop here.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are deleted first because File.delete fails on a non-empty directory;
            // failed deletes are ignored.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }
}
