/*
 * Finds the running Application lazily, through ActivityThread.currentApplication called by
 * reflection, and caches it. The method is synchronized, so concurrent first calls do the lookup
 * once. A failed reflective call throws IllegalStateException, and a null result is not cached, so
 * the next call tries again.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Gives the application context to code that holds none.
 */
public final class ActivityTracker {
    private static Context context;

    private ActivityTracker() {
    }

    @SuppressLint("PrivateApi")
    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return context;
    }
}
