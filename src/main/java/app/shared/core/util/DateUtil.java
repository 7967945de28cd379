package app.shared.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing for the letters, capsules, islands and tree holes.
 */
public class DateUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** "yyyy-MM-dd HH:mm:ss", the form parse reads back. */
    public static String format(long time) {
        return format(time, FULL);
    }

    /** Reads a "yyyy-MM-dd HH:mm:ss" date; 0 when it is not one. */
    public static long parse(String date) {
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseDate(String date) {
        return parse(date);
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDateTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long time) {
        return format(time, "MM-dd HH:mm");
    }

    /** The day as yyyyMMdd digits, so that days compare as numbers. */
    public static String formatDay(long time) {
        return format(time, "yyyyMMdd");
    }

    public static String getTodayDate() {
        return formatDay(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return formatDateTime(System.currentTimeMillis());
    }

    /** Minutes from the given time until now. */
    public static String getTimeDifference(long time) {
        return String.valueOf((System.currentTimeMillis() - time) / MINUTE);
    }

    /** The time left until the given time, as "count-unit": days, else hours, else minutes. */
    public static String formatDateParts(long time) {
        long left = Math.max(0, time - System.currentTimeMillis());
        if (left >= DAY) {
            return left / DAY + "-天";
        }
        if (left >= HOUR) {
            return left / HOUR + "-小时";
        }
        return (left + MINUTE - 1) / MINUTE + "-分钟";
    }
}
