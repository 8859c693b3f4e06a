/*
 * Stacks a tip line above a PatternLockView that fills the remaining height, and checks each
 * finished pattern against the stored gesture password. A match clears the grid, while a mismatch
 * leaves the drawn path in red until the next touch. Either way the listener, if set, is told the
 * result.
 */
package com.android.hirige.lock.gesture.patternsetcheck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.dalvotra.verifycomponent.R;

/**
 * Checks a drawn pattern against the gesture password; the listener hears whether it matched.
 */
public class PatternCheckView extends LinearLayout {

    public interface OnCheckListener {
        void onCheck(boolean matched);
    }

    private final TextView tipView;
    private final PatternLockView lockView;
    private OnCheckListener listener;
    private String gesturePswd;

    public PatternCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so this gap shrinks on denser screens.
        tipView.setPadding(0, 32, 0, 32);
        tipView.setText(R.string.verify_check_failed);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lockView = new PatternLockView(context);
        // A height of 0 with weight 1 gives the lock view all the height left under the tip.
        addView(lockView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        lockView.setOnPatternListener(this::onPattern);
    }

    public void setCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void setGesturePswd(String gesturePswd) {
        this.gesturePswd = gesturePswd;
    }

    public void setTipVisibility(int visibility) {
        tipView.setVisibility(visibility);
    }

    private void onPattern(String pattern) {
        // If setGesturePswd was never called, gesturePswd is null and equals returns false, so
        // every pattern fails.
        boolean matched = pattern.equals(gesturePswd);
        // A wrong pattern stays drawn in red, and a right one is wiped.
        lockView.clear(!matched);
        if (listener != null) {
            listener.onCheck(matched);
        }
    }
}
