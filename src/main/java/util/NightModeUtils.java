/*
 * Reads the dark-theme bit from the configuration's uiMode and keeps one process-wide recorded
 * value. The first isNightMode call records it, hasNightModeChanged compares against it, and
 * updateNightMode overwrites it.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The system's dark theme, and whether it changed since it was last recorded.
 */
public final class NightModeUtils {
    private static Boolean recordedNightMode;

    private NightModeUtils() {
    }

    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean night = mode == Configuration.UI_MODE_NIGHT_YES;
        if (recordedNightMode == null) {
            recordedNightMode = night;
        }
        return night;
    }

    public static boolean hasNightModeChanged(Context context) {
        Boolean recorded = recordedNightMode;
        // With nothing recorded, short-circuiting returns false without calling isNightMode, so
        // nothing gets recorded here either.
        return recorded != null && recorded != isNightMode(context);
    }

    public static void updateNightMode(Context context) {
        recordedNightMode = isNightMode(context);
    }
}
