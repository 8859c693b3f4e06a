/*
 * Converts dp to pixels and reads display sizes from the context. dp2px does the one conversion;
 * dip2px and dpToPx call it. Screen sizes are the display's real size, bars included. Window sizes
 * come from DisplayMetrics. Bar heights come from the platform's own dimen resources, looked up by
 * name.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp to pixel conversion and screen, window and bar sizes.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast truncates rounds to nearest: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px. Negative values are truncated toward zero instead: -1 dp at density 2
        // gives -2 + 0.5 = -1.5, which becomes -1.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    /** The whole display, bars included. */
    public static int getScreenWidth(Context context) {
        return realSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return realSize(context).y;
    }

    /** The area the app draws in. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the system has no such dimen, and the height is then 0
        // instead of an exception.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        // Without a WindowManager the size falls back to DisplayMetrics, which is the app's window
        // area and can leave out the bars.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }
}
