/*
 * Logging sink that Logs writes through after checking isLoggable.
 */
package app.log;

public interface Logger2 {
    void verbose(String tag, String msg);

    void error(String tag, String msg);

    boolean isLoggable(int level);

    void w(String method, String msg);
}
