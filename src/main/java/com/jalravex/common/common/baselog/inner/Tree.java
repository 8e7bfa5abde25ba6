/*
 * Receives each formatted log line from ViseLog; planting an implementation adds an output.
 */
package com.jalravex.common.common.baselog.inner;

public interface Tree {
    void log(int priority, String tag, String message);
}
