/*
 * Checks the RECORD_AUDIO runtime permission against ActivityTracker's application context, so it
 * needs no caller context; it does not request the permission.
 */
package util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class MicUtils {
    private MicUtils() {
    }

    public static boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(ActivityTracker.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
