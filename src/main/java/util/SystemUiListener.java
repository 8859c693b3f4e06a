package util;

import android.app.Activity;
import android.view.View;

/**
 * System bar visibility and the keyboard.
 */
public final class SystemUiListener {
    private SystemUiListener() {
    }

    /** The listener hears each change of the system bars' visibility. */
    public static void setListener(Activity activity, View.OnSystemUiVisibilityChangeListener listener) {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(listener);
    }

    /** Full screen: status and navigation bars hidden until the user swipes them in. */
    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideKeyboard(View view) {
        SoftInputUtils.hideSoftInput(view);
    }
}
