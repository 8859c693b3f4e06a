/*
 * Shows and hides views, using GONE for hidden so a hidden view takes no layout space. Every
 * method ignores a null view, and isVisible reports false for null, INVISIBLE and GONE alike.
 */
package util;

import android.view.View;

/**
 * Shows and hides views, touching them only when the state changes.
 */
public class VisibilityUtils {

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }

    public static void setVisible(View view, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
