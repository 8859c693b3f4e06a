/*
 * Runs a 200 ms alpha fade on a view; without fill-after, the view draws at its own alpha again
 * once the fade ends.
 */
package util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class AnimationUtils2 {
    private static final long DURATION_MS = 200;

    private AnimationUtils2() {
    }

    public static void startAlphaAnimation(View view, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }
}
