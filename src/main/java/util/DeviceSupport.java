package util;

import android.app.Activity;
import android.view.WindowManager;

public final class DeviceSupport {
    /** Brightness levels run 0..MAX_LEVEL. */
    private static final int MAX_LEVEL = 24;

    private DeviceSupport() {
    }

    /** Sets this window's screen brightness; level 0 is the dimmest, 24 full. */
    public static void setBrightness(Activity activity, int level) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = (Math.max(0, Math.min(level, MAX_LEVEL)) + 1f) / (MAX_LEVEL + 1f);
        activity.getWindow().setAttributes(params);
    }
}
