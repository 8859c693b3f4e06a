/*
 * Thin wrappers around Toast.makeText that build a toast without showing it, so the caller still
 * has to call show(). success and error build the same plain toast from a string resource as
 * makeText.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast success(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast error(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }
}
