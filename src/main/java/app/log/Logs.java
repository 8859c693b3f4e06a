/*
 * Static logging front end. Each method asks the shared Logger2, the LogcatLogger singleton,
 * whether its level is enabled, and only then formats the message and hands it on. The tag is
 * either the calling class's simple name or a caller-given tag. Because the level check comes
 * first, String.format never runs for disabled levels; with the WARN threshold, every debug
 * variant returns without formatting.
 */
package app.log;

import android.util.Log;

public class Logs {
    private static Logger2 logger = LogcatLogger.getInstance();

    private static String format(String format, Object... args) {
        // A null Locale means no localization is applied, so the output does not depend on the
        // device locale.
        return String.format(null, format, args);
    }

    private static String tagOf(Class<?> clazz) {
        // Uses the simple name only, so same-named classes in different packages share a tag.
        return clazz.getSimpleName();
    }

    public static boolean isLoggable(int level) {
        return logger.isLoggable(level);
    }

    public static void debug(Class<?> clazz, String msg) {
        if (logger.isLoggable(android.util.Log.VERBOSE)) {
            logger.verbose(tagOf(clazz), msg);
        }
    }

    public static void debugFormat1(Class<?> clazz, String format, Object arg0) {
        if (logger.isLoggable(android.util.Log.VERBOSE)) {
            logger.verbose(tagOf(clazz), format(format, arg0));
        }
    }

    public static void debugFormat2(Class<?> clazz, String format, Object arg0, Object arg1) {
        if (logger.isLoggable(android.util.Log.VERBOSE)) {
            logger.verbose(tagOf(clazz), format(format, arg0, arg1));
        }
    }

    public static void debugFormat3(Class<?> clazz, String format, Object arg0, Object arg1, Object arg2) {
        if (isLoggable(android.util.Log.VERBOSE)) {
            debug(clazz, format(format, arg0, arg1, arg2));
        }
    }

    public static void debugFormat4(Class<?> clazz, String format, Object arg0, Object arg1, Object arg2, Object arg3) {
        if (logger.isLoggable(android.util.Log.VERBOSE)) {
            logger.verbose(tagOf(clazz), format(format, arg0, arg1, arg2, arg3));
        }
    }

    public static void debugFormatArgs(Class<?> clazz, String format, Object... args) {
        if (logger.isLoggable(android.util.Log.VERBOSE)) {
            logger.verbose(tagOf(clazz), format(format, args));
        }
    }

    public static void warn(Class<?> cls, String msg, Object... args) {
        if (logger.isLoggable(Log.WARN)) {
            // msg always goes through String.format, so a literal % needs escaping even when args
            // is empty.
            logger.w(tagOf(cls), format(msg, args));
        }
    }

    public static void warnTagged(String tag, String msg, Object... args) {
        if (logger.isLoggable(Log.WARN)) {
            logger.w(tag, format(msg, args));
        }
    }

    public static void errorTagged(String tag, String msg, Object... args) {
        if (logger.isLoggable(Log.ERROR)) {
            logger.error(tag, format(msg, args));
        }
    }
}
