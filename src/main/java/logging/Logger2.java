/*
 * Forwards each call to android.util.Log at a fixed level: log, i and info at info; debug, f and c
 * at debug; warn at warn; both e forms at error. String.valueOf turns a null message into the text
 * "null" before Log sees it.
 */
package logging;

import android.util.Log;

/**
 * The app's static logger, over android.util.Log.
 */
public final class Logger2 {
    private static final String DEFAULT_TAG = "DSS";

    /**
     * Not instantiable; every method is static.
     */
    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Traces of the play windows' events. */
    public static void f(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Traces of the tree component. */
    public static void c(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The one-argument form logs at error level under DEFAULT_TAG.
     */
    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
