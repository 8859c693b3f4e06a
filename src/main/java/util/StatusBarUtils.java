package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Content drawn under a transparent status bar; light = dark icons on a light page. */
    public static void setTransparentStatusBar(Activity activity, boolean light) {
        setStatusBar(activity, Color.TRANSPARENT, light, false);
    }

    /**
     * Colours the status bar; light asks for dark icons; fitSystemWindow keeps the content below
     * the bar, otherwise it is laid out under it.
     */
    public static void setStatusBar(Activity activity, int color, boolean light, boolean fitSystemWindow) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = fitSystemWindow ? 0 : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
