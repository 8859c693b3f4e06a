package permission;

import android.Manifest;
import android.os.Build;

/**
 * The permission groups the app asks for.
 */
public final class MicPermissions {
    /** Talk: the microphone. */
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /** Export to shared storage; from Android 13 on no permission covers it and none is asked. */
    public static final String[] STORAGE = Build.VERSION.SDK_INT >= 33 ? new String[0]
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MicPermissions() {
    }
}
