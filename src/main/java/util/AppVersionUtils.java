/*
 * Reads the app's versionName from the PackageManager; a missing package or a manifest without
 * versionName both give "", so callers never get null.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtils {
    private AppVersionUtils() {
    }

    /** The manifest's versionName, "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
