/*
 * Writes each message to Logcat with the given priority and tag unchanged.
 */
package com.jalravex.common.common.baselog.inner;

import android.util.Log;

public class LogcatTree implements Tree {
    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
