/*
 * Formats a message and fans it out to every planted Tree. log drops the message when logging is
 * off, the priority is below the configured level or no tree is planted. Otherwise it turns a
 * Throwable into its stack trace, can draw a border, and builds the tag from the prefix plus an
 * expanded format tag.
 */
package com.jalravex.common.common.baselog;

import android.util.Log;

import com.jalravex.common.common.baselog.inner.Tree;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViseLog {
    private static final LogConfig CONFIG = new LogConfig();
    private static final List<Tree> TREES = new ArrayList<>();
    /**
     * Matches %d{pattern} and captures the date pattern between the braces.
     */
    private static final Pattern DATE = Pattern.compile("%d\\{([^}]*)\\}");

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void plant(Tree tree) {
        TREES.add(tree);
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, Object msg) {
        if (!CONFIG.allowLog || priority < CONFIG.level || TREES.isEmpty()) return;
        String message = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        // Each line after the first is prefixed with the side border, so multi-line messages and
        // stack traces stay inside the box.
        if (CONFIG.showBorders) message = "╔════\n║ " + message.replace("\n", "\n║ ") + "\n╚════";
        // With no format tag, the tag is only the prefix.
        String tag = CONFIG.formatTag == null ? CONFIG.tagPrefix : CONFIG.tagPrefix + " " + formatTag();
        for (Tree tree : TREES) tree.log(priority, tag, message);
    }

    private static String formatTag() {
        Matcher m = DATE.matcher(CONFIG.formatTag);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, new SimpleDateFormat(m.group(1), Locale.CHINA).format(new Date()));
        m.appendTail(sb);
        // Index 3 skips formatTag, log and e to reach the code that called e. Another wrapper
        // method around log would shift this index.
        StackTraceElement caller = new Throwable().getStackTrace()[3];
        String cls = caller.getClassName();
        // %t becomes the thread name, and any %c{n} becomes the caller's simple class name; the
        // number inside the braces is not used.
        return sb.toString().replace("%t", Thread.currentThread().getName())
                .replaceAll("%c\\{-?\\d+\\}", Matcher.quoteReplacement(cls.substring(cls.lastIndexOf('.') + 1)));
    }
}
