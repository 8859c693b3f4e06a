package utils;

import android.content.res.Resources;

/**
 * dp to pixels with the system display's density, for code that holds no Context.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp(dp);
    }

    public static int dp2px(int dp) {
        return dp(dp);
    }
}
