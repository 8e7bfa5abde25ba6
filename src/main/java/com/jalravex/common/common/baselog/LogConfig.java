/*
 * Holds the mutable logging settings that ViseLog reads, with fluent setters that return the same
 * instance for chaining. By default logging is on, borders are off, no format tag is set and every
 * priority from VERBOSE up passes.
 */
package com.jalravex.common.common.baselog;

import android.util.Log;

public class LogConfig {
    boolean allowLog = true;
    boolean showBorders;
    String tagPrefix = "";
    String formatTag;
    /**
     * Messages whose priority is below this value are dropped; Log.WARN, for example, keeps only
     * WARN and higher.
     */
    int level = Log.VERBOSE;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
        return this;
    }

    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }
}
