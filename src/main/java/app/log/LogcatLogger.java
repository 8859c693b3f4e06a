/*
 * Singleton Logger2 that writes to Logcat through Log.println and prefixes each tag with its own
 * tag. The level field only affects isLoggable, which Logs checks before calling the write
 * methods.
 */
package app.log;

import android.util.Log;

public class LogcatLogger implements Logger2 {
    public final static LogcatLogger INSTANCE = new LogcatLogger();

    private String tag = "unknown";
    private int level = Log.WARN;

    private LogcatLogger() {

    }

    public static LogcatLogger getInstance() {
        return INSTANCE;
    }

    private String prefixTag(String tag) {
        // tag stays "unknown", so a caller tag Player is written as "unknown:Player".
        return (this.tag == null) ? tag : (this.tag + ":" + tag);
    }

    private void printLine(int level, String pTag, String str) {
        android.util.Log.println(level, prefixTag(pTag), str);
    }

    @Override
    public void verbose(String tag, String msg) {
        printLine(android.util.Log.VERBOSE, tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        printLine(android.util.Log.ERROR, tag, msg);
    }

    @Override
    public boolean isLoggable(int level) {
        // With level WARN (5), isLoggable(VERBOSE, 2) is false and isLoggable(ERROR, 6) is true.
        return this.level <= level;
    }

    @Override
    public void w(String tag, String msg) {
        printLine(Log.WARN, tag, msg);
    }
}
