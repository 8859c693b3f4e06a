package util;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    /** The app's label, as the launcher shows it. */
    public static String getAppName() {
        Context context = ActivityTracker.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
