package editinfo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the profile: birthdays, ages and star signs.
 */
public class DateUtils {
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The first day of each month that belongs to the next sign. */
    private static final int[] SIGN_CHANGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    public static String formatTime(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    public static long toTimestamp(Date date) {
        return date.getTime();
    }

    /** Full years from the birthday until today. */
    public static int getAge(long birth) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /** The star sign of a "yyyy-MM-dd" date; empty when it is not one. */
    public static String getConstellation(String date) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            int month = day.get(Calendar.MONTH);
            return CONSTELLATIONS[day.get(Calendar.DAY_OF_MONTH) < SIGN_CHANGE_DAYS[month] ? month : month + 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
