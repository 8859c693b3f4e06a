package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Day bounds and clock texts; times in milliseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Midnight at the start of the calendar's day. */
    public static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The last second of the calendar's day, 23:59:59. */
    public static long endOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Local time of day, "HH:mm:ss". */
    public static String formatClockTime(long millis) {
        return format(millis, TimeZone.getDefault());
    }

    public static String formatLocalTime(long millis) {
        return format(millis, TimeZone.getDefault());
    }

    /** A duration, "HH:mm:ss" (taken in GMT so no offset is added). */
    public static String formatGmtTime(long millis) {
        return format(millis, TimeZone.getTimeZone("GMT"));
    }

    private static String format(long millis, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(millis);
    }
}
