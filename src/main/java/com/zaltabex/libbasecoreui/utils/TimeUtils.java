/*
 * Formats milliseconds as clock text. Hours do not wrap at 24, so 90000000 ms gives "25:00:00",
 * and leftover milliseconds are dropped.
 */
package com.zaltabex.libbasecoreui.utils;

import java.util.Locale;

public class TimeUtils {

    /** Milliseconds as "HH:mm:ss", e.g. 3599000 gives "00:59:59". */
    public static String msecToTime(long msec) {
        long seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
