/*
 * Formats dates and times as strings, mostly yyyy-MM-dd, using the China locale in the default
 * time zone.
 */
package com.jalravex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because that class is not safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getTime() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year over as needed, and negative values go back in
        // time, so -1 gives yesterday's date.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    public static String date2String(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    public static String dateTime2String(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    public static String calendar2str(Calendar calendar, String pattern) {
        return format(calendar.getTime(), pattern);
    }
}
