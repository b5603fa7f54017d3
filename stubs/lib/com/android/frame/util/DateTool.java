// Stands in for the outside framework com.android.frame (no registry serves it): date formatting helpers.
package com.android.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    /** ts in seconds; an empty format means "yyyy-MM-dd HH:mm". */
    public static String timestampToStrTime(String ts, String format) {
        return dateToStr(new Date(Long.parseLong(ts.trim()) * 1000L), format);
    }

    public static String dateToStr(Date date, String format) {
        if (format == null || format.isEmpty()) {
            format = DEFAULT_FORMAT;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** ts in seconds, told relative to now: 刚刚, N分钟前, N小时前, N天前. */
    public static String getStandardDate(String ts) {
        long seconds = System.currentTimeMillis() / 1000L - Long.parseLong(ts.trim());
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }
}
